/*
 * Builds EntryToBlikContactlessUseCase for dependency injection, giving it a SecuritySnapshot and
 * a DispatcherProvider.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import security.state.SecuritySnapshot

class EntryToBlikContactlessUseCaseFactory(
    private val deviceSecurityChecks: Provider<SecuritySnapshot>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<EntryToBlikContactlessUseCase> {
    /**
     * The SecuritySnapshot is requested from its Provider on each call, so every new use case gets
     * whatever snapshot the Provider returns at that moment.
     */
    override fun get(): EntryToBlikContactlessUseCase {
        return newInstance(deviceSecurityChecks.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Stores both Providers without resolving either of them.
         */
        @JvmStatic
        fun create(
            deviceSecurityChecks: Provider<SecuritySnapshot>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = EntryToBlikContactlessUseCaseFactory(deviceSecurityChecks, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            deviceSecurityChecks: SecuritySnapshot,
            dispatcherProvider: DispatcherProvider
        ) = EntryToBlikContactlessUseCase(deviceSecurityChecks, dispatcherProvider)
    }
}
