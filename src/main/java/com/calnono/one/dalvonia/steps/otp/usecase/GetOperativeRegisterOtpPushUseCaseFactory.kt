/*
 * Dagger factory for GetOperativeRegisterOtpPushUseCase. create stores the repository and
 * dispatcher providers. get resolves both providers on each call and hands them to newInstance,
 * which runs the constructor.
 */
package com.calnono.one.dalvonia.steps.otp.usecase

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import operative.flow.OperativeFlow

class GetOperativeRegisterOtpPushUseCaseFactory(
    private val operativeRepository: Provider<OperativeFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
): Factory<GetOperativeRegisterOtpPushUseCase> {

    companion object {
        @JvmStatic
        fun create(
            operativeRepository: Provider<OperativeFlow>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetOperativeRegisterOtpPushUseCaseFactory(
            operativeRepository,
            dispatcherProvider
        )

        /**
         * Calls the constructor directly with dependencies that are already resolved, so it can be
         * used without any providers.
         */
        @JvmStatic
        fun newInstance(
            operativeRepository: OperativeFlow,
            dispatcherProvider: DispatcherProvider
        ) = GetOperativeRegisterOtpPushUseCase(
            operativeRepository,
            dispatcherProvider
        )
    }

    /**
     * Every call builds a new use case from what the providers return at that moment.
     */
    override fun get(): GetOperativeRegisterOtpPushUseCase =
        newInstance(
            operativeRepository.get(),
            dispatcherProvider.get()
        )
}
