/*
 * Each direction lists only the cards flagged as ready for it, all taken from the same two-card
 * list. CARD_ON gets the card with the on flag and CARD_OFF gets the one with the off flag.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.operative.CardUnfreezeFlow
import cards.operative.NorviVanSelectionModel
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetFreezeUnfreezeCardsUseCaseTest {

    /**
     * The id fills two fields and the on and off flags are the ones under test; all other fields
     * are fixed.
     */
    private fun card(id: String, on: Boolean, off: Boolean) =
        NorviVanSelectionModel("1234", id, object : CardTypeModel {}, "", id, on, off, false)

    @Test
    fun eachChangeListsOnlyTheCardsReadyForIt() = runBlocking {
        val frozen = card("frozen", on = true, off = false)
        val active = card("active", on = false, off = true)
        val useCase = GetFreezeUnfreezeCardsUseCase(object : CardUnfreezeFlow {
            override fun getCards() = listOf(frozen, active)
        }, object : DispatcherProvider {})
        assertEquals(listOf(frozen), useCase.prepare(CardUnfreezeFreezeType.CARD_ON).single())
        assertEquals(listOf(active), useCase.prepare(CardUnfreezeFreezeType.CARD_OFF).single())
    }
}
