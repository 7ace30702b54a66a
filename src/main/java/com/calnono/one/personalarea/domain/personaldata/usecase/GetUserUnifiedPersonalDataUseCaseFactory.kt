/*
 * Makes GetUserUnifiedPersonalDataUseCase instances for Dagger from a UserDataStore Provider and a
 * DispatcherProvider Provider. Building the factory through create resolves nothing. Only get()
 * reads the Providers, and it routes both values through newInstance, so direct and injected
 * construction share one constructor call.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.userdata.UserDataStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetUserUnifiedPersonalDataUseCaseFactory(
    private val repository: Provider<UserDataStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetUserUnifiedPersonalDataUseCase> {

    /**
     * Neither Provider is read until this call, and each call yields a separate use case instance.
     */
    override fun get(): GetUserUnifiedPersonalDataUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<UserDataStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetUserUnifiedPersonalDataUseCaseFactory =
            GetUserUnifiedPersonalDataUseCaseFactory(repository, dispatcherProvider)

        // The parameter order here matches the use case constructor: store first, then
        // dispatchers.
        @JvmStatic
        fun newInstance(
            repository: UserDataStore,
            dispatcherProvider: DispatcherProvider
        ): GetUserUnifiedPersonalDataUseCase =
            GetUserUnifiedPersonalDataUseCase(repository, dispatcherProvider)
    }
}
