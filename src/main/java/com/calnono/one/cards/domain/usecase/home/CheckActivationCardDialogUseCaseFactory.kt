/*
 * Builds CheckActivationCardDialogUseCase for dependency injection from four providers: alert
 * manager, card filter settings, ScaFlow and dispatcher provider. create only stores the
 * providers, and each get call resolves all four and passes them, in constructor order, to
 * newInstance, which calls the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.home

import annotations.MethodMarker
import app.operative.ScaFlow
import cardsettings.CardFilterSettings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager

class CheckActivationCardDialogUseCaseFactory(
    private val globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val cardConfig: Provider<CardFilterSettings>,
    private val cardActivationRepository: Provider<ScaFlow>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckActivationCardDialogUseCase> {
    /**
     * Every provider is resolved again on each call, so each get returns a new use case; whether
     * its dependencies are shared depends on how each Provider is scoped.
     */
    override fun `get`(): CheckActivationCardDialogUseCase = newInstance(
        globalUserPrefsRepository.get(),
        cardConfig.get(),
        cardActivationRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
            cardConfig: Provider<CardFilterSettings>,
            cardActivationRepository: Provider<ScaFlow>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CheckActivationCardDialogUseCaseFactory =
            CheckActivationCardDialogUseCaseFactory(
                globalUserPrefsRepository,
                cardConfig,
                cardActivationRepository,
                dispatcherProvider
            )

        // Arguments are passed positionally, so their order must match the use case constructor.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            globalUserPrefsRepository: GlobalPositionAlertManager,
            cardConfig: CardFilterSettings,
            cardActivationRepository: ScaFlow,
            dispatcherProvider: DispatcherProvider
        ): CheckActivationCardDialogUseCase = CheckActivationCardDialogUseCase(
            globalUserPrefsRepository,
            cardConfig,
            cardActivationRepository,
            dispatcherProvider
        )
    }
}
