/*
 * Checks when CheckActivationCardDialogUseCase lets the activation popup show for a card in the
 * PENDING_ACTIVE state. The preferences hold a shown count for each card, the view limit is three
 * showings and the SCA flow reports the operation as available. The result is the single boolean
 * the flow emits.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.DebitCardModel
import app.operative.ScaFlow
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckActivationCardDialogUseCaseTest {

    private fun showDialog(popUpId: String?, shownTimes: Int?) = runBlocking {
        // The fourth argument maps a card id to the number of times shown; a null shownTimes
        // leaves the map empty, so card-1 has no count.
        val prefs = GlobalPositionPreferences(null, null, null, shownTimes?.let { mapOf("card-1" to it) } ?: emptyMap(), emptyMap(), null, false)
        CheckActivationCardDialogUseCase(
            fake<GlobalPositionAlertManager> { n, _ -> if (n == "getGlobalPositionPreferences") prefs else error(n) },
            fake<CardFilterSettings> { n, _ -> if (n == "getViewLimit") CardFilterSettings.ViewLimit.ShowSpecificTimes(3) else error(n) },
            fake<ScaFlow> { n, _ -> if (n == "getAvailability") AvailabilityType.AVAILABLE else error(n) },
            object : DispatcherProvider {}
        ).prepare(DebitCardModel("card-1", null, "1234", null, null, null, CardState.PENDING_ACTIVE, popUpMessageId = popUpId)).single()
    }

    @Test
    fun aCardPendingActivationShowsThePopupUntilItsViewLimit() {
        // Popup id 016C still allows the popup; 020A in the second test blocks it, and no other
        // ids are checked here.
        assertEquals(true, showDialog("016C", null))
        // Against the limit of 3, a count of 2 still shows the popup and a count of 3 does not.
        assertEquals(true, showDialog(null, 2))
        assertEquals(false, showDialog(null, 3))
    }

    @Test
    fun anotherPopupMessageBlocksTheActivationPopup() {
        assertEquals(false, showDialog("020A", null))
    }
}
