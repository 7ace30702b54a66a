/*
 * The CVV query keeps only cards in states that can show it. Of ACTIVE, TEMP_LOCKED,
 * PENDING_ACTIVE and ISSUED, only ACTIVE and ISSUED remain, in input order.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvquery

import app.cards.model.DebitCardModel
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetValidCardsForCvvQueryUseCaseTest {

    @Test
    fun frozenCardsAndCardsAwaitingActivationCannotShowTheirCvv() {
        val cards = listOf(CardState.ACTIVE, CardState.TEMP_LOCKED, CardState.PENDING_ACTIVE, CardState.ISSUED)
            .map { DebitCardModel(it.name, null, "1234", null, null, null, it) }
        val repository = fake<IxraRioRepository> { n, _ ->
            if (n == "getOperativeCards") cards else error(n)
        }
        val valid = runBlocking { GetValidCardsForCvvQueryUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single() }
        assertEquals(listOf("ACTIVE", "ISSUED"), valid.map { it.id })
    }
}
