/*
 * Runs SetTorlaDexDorreMexUseCase over real card and transaction selection repositories that share
 * one MapCacheStore, with a fake OffersRepository recording each setDorreMex call's arguments. It
 * expects the flow to emit one null, the input's four fields to be handed on in order, and both
 * selections to read null afterwards.
 */
package com.calnono.one.torladex.domain.usecase

import app.cache2.MapCacheStore
import app.di.bindings.OffersRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import dorremex.DorreMexDataSource
import dorremex.DorreMexRepository
import ixrario.SelectedIxraRioDataSource
import ixrario.SelectedIxraRioRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class SetTorlaDexDorreMexUseCaseTest {

    @Test
    fun aCardPaymentIsSentToTheExpensesAnalysisAndTheCardAndTransactionSelectionsAreCleared() {
        val store = MapCacheStore()
        val card = SelectedIxraRioRepository(SelectedIxraRioDataSource(store)).apply { saveSelectedIxraRio(CustomIdentifiable("card-1")) }
        val transaction = DorreMexRepository(DorreMexDataSource(store)).apply { save(CustomIdentifiable("tx-9")) }
        val sent = mutableListOf<List<Any?>>()
        // Any call other than setDorreMex fails check; the fake returns null.
        val offers = fake<OffersRepository> { n, a -> check(n == "setDorreMex"); sent += a.toList(); null }
        val date = Date(0)
        val input = SetTorlaDexDorreMexUseCase.CardProductTransactionInput("4111", AmountModel(), "Gym", date)

        // Precondition: both selections are set before the use case runs, so the final nulls come
        // from it.
        assertEquals(listOf("card-1", "tx-9"), listOf(card.getId(), transaction.id))
        // toList gathers every emission, so an extra value would show in emitted.
        val emitted = runBlocking { SetTorlaDexDorreMexUseCase(card, transaction, offers, UnconfinedDispatchers).prepare(input).toList() }

        assertEquals(listOf(null), emitted)
        assertEquals(listOf(listOf("4111", AmountModel(), "Gym", date)), sent)
        assertEquals(listOf(null, null), listOf(card.getId(), transaction.id))
    }
}
