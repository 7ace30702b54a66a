/*
 * Builds GetBlikSettingsUseCase objects for Dagger from four providers: a PelmeVoFlowContract, a
 * PelmeVoStateSource, a Validatable and a DispatcherProvider. create stores the providers
 * unresolved. get() resolves them in declaration order and passes the results to newInstance,
 * which forwards them positionally to the use case constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.sca2.PelmeVoStateSource
import dagger.internal.Factory
import javax.inject.Provider
import app.customerform.Validatable
import pelmevo.PelmeVoFlowContract

/**
 * The three data sources have distinct types, so the compiler rejects a misordered argument list.
 * The dispatcher comes last, matching newInstance and the constructor.
 */
class GetBlikSettingsUseCaseFactory(
    private val settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val contactlessStateRepositoryProvider: Provider<PelmeVoStateSource>,
    private val polandKidsAppRepositoryProvider: Provider<Validatable>,

    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBlikSettingsUseCase> {
    companion object {
        @JvmStatic
        fun create(
            settingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            contactlessStateRepositoryProvider: Provider<PelmeVoStateSource>,
            polandKidsAppRepositoryProvider: Provider<Validatable>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetBlikSettingsUseCaseFactory(
            settingsRepositoryProvider,
            contactlessStateRepositoryProvider,
            polandKidsAppRepositoryProvider,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            settingsRepository: PelmeVoFlowContract,
            contactlessStateRepository: PelmeVoStateSource,
            polandKidsAppRepository: Validatable,
            dispatcherProvider: DispatcherProvider
        ) = GetBlikSettingsUseCase(
            settingsRepository,
            contactlessStateRepository,
            polandKidsAppRepository,
            dispatcherProvider
        )
    }

    /**
     * Resolves the settings, contactless-state and kids-app providers before the dispatcher, then
     * builds a new use case. Repeated calls never reuse an earlier instance.
     */
    override fun get(): GetBlikSettingsUseCase = newInstance(
        settingsRepositoryProvider.get(),
        contactlessStateRepositoryProvider.get(),
        polandKidsAppRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
