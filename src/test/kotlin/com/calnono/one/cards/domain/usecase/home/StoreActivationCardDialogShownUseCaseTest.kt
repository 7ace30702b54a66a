/*
 * Checks that StoreActivationCardDialogShownUseCase takes the selected card's id and its shown
 * count from the global position preferences, then writes that count plus one back through
 * setCardPosition.
 */
package com.calnono.one.cards.domain.usecase.home

import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import model.contract.SelectedCardsRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreActivationCardDialogShownUseCaseTest {

    /**
     * store returns the arguments of every setCardPosition call in order; an empty list would mean
     * nothing was written.
     */
    private fun store(shownCounts: Map<String, Int>): List<Any?> {
        val written = mutableListOf<Any?>()
        val prefs = GlobalPositionPreferences(null, null, null, shownCounts, emptyMap(), null, false)
        runBlocking {
            StoreActivationCardDialogShownUseCase(
                fake<GlobalPositionAlertManager> { n, a ->
                    when (n) { "getGlobalPositionPreferences" -> prefs; "setCardPosition" -> written.addAll(a); else -> error(n) }
                },
                fake<SelectedCardsRepository> { n, _ -> if (n == "getId") "card-1" else error(n) },
                fake<CardFilterSettings> { n, _ -> if (n == "getViewLimit") CardFilterSettings.ViewLimit.ShowSpecificTimes(3) else error(n) },
                object : DispatcherProvider {}
            ).prepare(Unit).collect()
        }
        return written
    }

    // The count CheckActivationCardDialogUseCase reads (pgDisplayCounts) goes up by one per popup shown.
    @Test
    fun eachShownActivationPopupRaisesTheCardsShownCount() {
        assertEquals(listOf("card-1", 3), store(mapOf("card-1" to 2)))
        // A card missing from the map starts at 0, so its first write is 1, while a count of 2
        // becomes 3.
        assertEquals(listOf("card-1", 1), store(emptyMap()))
    }
}
