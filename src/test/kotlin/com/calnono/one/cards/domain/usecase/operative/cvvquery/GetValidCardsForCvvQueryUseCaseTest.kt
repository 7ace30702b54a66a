package com.calnono.one.cards.domain.usecase.operative.cvvquery

import app.cards.model.DebitCardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class GetValidCardsForCvvQueryUseCaseTest {

    @Test
    fun frozenCardsAndCardsAwaitingActivationCannotShowTheirCvv() {
        val cards = listOf(CardState.ACTIVE, CardState.TEMP_LOCKED, CardState.PENDING_ACTIVE, CardState.ISSUED)
            .map { DebitCardModel(it.name, null, "1234", null, null, null, it) }
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IxraRioRepository::class.java)) { _, m, _ ->
            if (m.name == "getOperativeCards") cards else error(m.name)
        } as IxraRioRepository
        val valid = runBlocking { GetValidCardsForCvvQueryUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single() }
        assertEquals(listOf("ACTIVE", "ISSUED"), valid.map { it.id })
    }
}
