/*
 * Lets Dagger supply GetPhoneNumberUseCase. The factory holds providers for the JSON parser and
 * the dispatchers, and get() resolves both of them and passes them to newInstance.
 */
package com.calnono.one.jallarel.domain.usecase

import bridge.JsonResultParser
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetPhoneNumberUseCaseFactory(
    private val jsonRepository: Provider<JsonResultParser>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetPhoneNumberUseCase> {
    /**
     * Both providers are resolved on every call, so each get() builds a fresh use case instead of
     * reusing one.
     */
    override fun `get`(): GetPhoneNumberUseCase = newInstance(jsonRepository.`get`(),
            dispatcherProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(jsonRepository: Provider<JsonResultParser>,
            dispatcherProvider: Provider<DispatcherProvider>): GetPhoneNumberUseCaseFactory =
                GetPhoneNumberUseCaseFactory(jsonRepository, dispatcherProvider)

        // Builds the use case directly from ready values, so callers that already hold the
        // dependencies skip the providers.
        @JvmStatic
        public fun newInstance(jsonRepository: JsonResultParser,
            dispatcherProvider: DispatcherProvider): GetPhoneNumberUseCase =
                GetPhoneNumberUseCase(jsonRepository, dispatcherProvider)
    }
}
