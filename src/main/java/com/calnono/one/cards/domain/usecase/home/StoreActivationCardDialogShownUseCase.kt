package com.calnono.one.cards.domain.usecase.home

import cardsettings.CardFilterSettings
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.SelectedCardsRepository

class StoreActivationCardDialogShownUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val selectedCardsRepository: SelectedCardsRepository,
    private val cardsConfig: CardFilterSettings,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        val selectedCardId = selectedCardsRepository.getId()
        // Nothing is written unless the view limit is ShowSpecificTimes and both the preferences
        // and pgDisplayCounts exist. The flow never emits a value and only completes.
        if (cardsConfig.viewLimit is CardFilterSettings.ViewLimit.ShowSpecificTimes) {
            val prefs = globalUserPrefsRepository.getGlobalPositionPreferences()
            // Only stored preferences get the counter for the selected card incremented
            prefs?.pgDisplayCounts?.let { sortOrder ->
                val cardOrder = sortOrder[selectedCardId]
                // A card missing from pgDisplayCounts starts at 1; a stored count of 2 becomes 3.
                globalUserPrefsRepository.setCardPosition(
                    selectedCardId,
                    cardOrder?.inc() ?: 1
                )
            }
        }
    }
}
