/*
 * Builds GetPersonalAreaSettingsUseCase instances from six injected Providers. The factory keeps
 * the providers, and get() resolves each one and passes the values to newInstance, which calls the
 * constructor in the same parameter order. create() wraps a set of providers into a factory, so
 * the call path runs create, then get, then newInstance.
 */
package com.calnono.one.pl.personalarea.domain.settings.usecase

import agreements.api.AgreementLabelProvider
import app.config.NodeLookup
import app.customer.context.CustomerContextProvider
import globalposition.alerts.GlobalPositionAlertManager
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import telvera.GartaZaRepository

/**
 * Each field holds a Provider rather than a value, so nothing is resolved until get() runs.
 */
class GetPersonalAreaSettingsUseCaseFactory(
    private val appConfigRepositoryProvider: Provider<NodeLookup>,
    private val commonRepositoryProvider: Provider<GartaZaRepository>,
    private val getPersonalAreaSettingsRepositoryProvider: Provider<AgreementLabelProvider>,
    private val globalUserPrefsRepositoryProvider: Provider<GlobalPositionAlertManager>,
    private val customerRepositoryProvider: Provider<CustomerContextProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetPersonalAreaSettingsUseCase> {
    /**
     * Resolves all six providers on every call and returns a fresh use case, so sharing of the
     * underlying repositories depends on how each provider is scoped.
     */
    override fun get(): GetPersonalAreaSettingsUseCase {
        return newInstance(
            appConfigRepositoryProvider.get(),
            commonRepositoryProvider.get(),
            getPersonalAreaSettingsRepositoryProvider.get(),
            globalUserPrefsRepositoryProvider.get(),
            customerRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            appConfigRepository: Provider<NodeLookup>,
            commonRepository: Provider<GartaZaRepository>,
            getPersonalAreaSettingsRepository: Provider<AgreementLabelProvider>,
            globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
            customerRepository: Provider<CustomerContextProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetPersonalAreaSettingsUseCaseFactory {
            return GetPersonalAreaSettingsUseCaseFactory(
                appConfigRepository,
                commonRepository,
                getPersonalAreaSettingsRepository,
                globalUserPrefsRepository,
                customerRepository,
                dispatcherProvider
            )
        }

        /**
         * All six parameters have distinct types, so an argument passed in the wrong slot would
         * fail to compile.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            appConfigRepository: NodeLookup,
            commonRepository: GartaZaRepository,
            getPersonalAreaSettingsRepository: AgreementLabelProvider,
            globalUserPrefsRepository: GlobalPositionAlertManager,
            customerRepository: CustomerContextProvider,
            dispatcherProvider: DispatcherProvider
        ): GetPersonalAreaSettingsUseCase {
            // The dispatcher provider goes last and is handed to the FlowUseCase base rather than
            // stored as a field.
            return GetPersonalAreaSettingsUseCase(
                appConfigRepository,
                commonRepository,
                getPersonalAreaSettingsRepository,
                globalUserPrefsRepository,
                customerRepository,
                dispatcherProvider
            )
        }
    }
}
