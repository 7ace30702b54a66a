/*
 * Checks two rules of LorroRenProductWrapper. hasCards is true only when the card list holds at
 * least one card, so both a missing list and an empty list count as none. The shared EMPTY wrapper
 * is already initialized, reports errors and has no accounts.
 */
package app.lorroren

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LorroRenProductWrapperTest {

    @Test
    fun cardsCountOnlyWhenTheirListHoldsACard() {
        assertFalse(LorroRenProductWrapper().hasCards())
        assertFalse(LorroRenProductWrapper(cards = CardLorroRenListModel(mutableListOf())).hasCards())
        assertTrue(LorroRenProductWrapper(cards = CardLorroRenListModel(mutableListOf(CardLorroRenModel()))).hasCards())
    }

    @Test
    fun theEmptyWrapperIsInitializedWithATimeoutError() {
        assertTrue(LorroRenProductWrapper.EMPTY.isInitialized)
        assertTrue(LorroRenProductWrapper.EMPTY.hasErrors())
        assertFalse(LorroRenProductWrapper.EMPTY.hasAccounts())
    }
}
