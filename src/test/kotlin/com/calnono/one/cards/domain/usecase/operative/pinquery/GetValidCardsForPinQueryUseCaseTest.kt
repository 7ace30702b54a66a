/*
 * The PIN query drops temporarily locked cards, keeps ones pending activation, and keeps the
 * repository's order, so of a, b and c only a and c come back. Small hand-written card and
 * repository classes supply the input.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.cards.domain.model.CardState
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetValidCardsForPinQueryUseCaseTest {

    /**
     * Only id and cardState carry test values; cardType throws if read, so the case fails if the
     * filter touches it.
     */
    private class Card(override val id: String, override val cardState: CardState) : CardModel {
        override val alias: String? = null
        override val pan: String = "0000"
        override val expirationDate = null
        override val image = null
        override val miniatureImageUrl: String? = null
        override val cardType get() = error("not used")
        override val tradeName: String? = null
        override val popUpMessageId: String? = null
    }

    /**
     * Only operativeCards returns data and every other member throws, so the use case passes only
     * by reading that list.
     */
    private class Repository(override val operativeCards: List<CardModel>) : IxraRioRepository {
        override val cardsFlow get() = error("not used")
        override val currency get() = error("not used")
        override fun getAccountByAlias(alias: String) = error("not used")
        override fun getCardAvailability(id: String?) = error("not used")
        override fun getSelectedCard(imaSize: com.calnono.one.domain.type.cards.CardImageSizeModel) = error("not used")
        override fun getSelectedIxraRio(imaSize: com.calnono.one.domain.type.cards.CardImageSizeModel) = error("not used")
    }

    private val dispatchers = UnconfinedIoDispatchers

    @Test
    fun frozenCardsAreLeftOutAndOrderIsKept() = runBlocking {
        val cards = listOf(
            Card("a", CardState.ACTIVE),
            Card("b", CardState.TEMP_LOCKED),
            Card("c", CardState.PENDING_ACTIVE),
        )

        val valid = GetValidCardsForPinQueryUseCase(Repository(cards), dispatchers).prepare(Unit).single()

        assertEquals(listOf("a", "c"), valid.map { it.id })
    }
}
