/*
 * Checks that storing a bill payment fills three selections in one shared MapCacheStore, and that
 * a null input clears them. Both card repositories and the transaction repository read and write
 * that same store. The gateway fake builds its pair from the input, so each stored id can be
 * traced back to an input field.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.cache2.MapCacheStore
import app.cardselection.SelectedCardRepository
import app.cardselection.SelectedCardStorage
import app.drarenex.DrareNexGateway
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dorremex.DorreMexDataSource
import dorremex.DorreMexRepository
import ixrario.SelectedIxraRioDataSource
import ixrario.SelectedIxraRioRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class StoreDorreMexUseCaseTest {

    private val store = MapCacheStore()
    private val operativeCard = SelectedIxraRioRepository(SelectedIxraRioDataSource(store))
    private val card = SelectedCardRepository(SelectedCardStorage(store, SelectedIxraRioDataSource(store)))
    private val transaction = DorreMexRepository(DorreMexDataSource(store))
    /**
     * buildPaymentReference answers ("PAN-" + first argument, "REF-" + third argument), and any
     * other gateway call fails. For the input 4111 and Gym this gives (PAN-4111, REF-Gym).
     */
    private val gateway = fake<DrareNexGateway> { n, a -> if (n == "buildPaymentReference") "PAN-" + a[0] to "REF-" + a[2] else error(n) }

    private fun store(input: StoreDorreMexUseCase.Input?) = runBlocking {
        StoreDorreMexUseCase(card, operativeCard, transaction, gateway, object : DispatcherProvider {}).prepare(input).single()
    }

    @Test
    fun theBillPaymentSelectsItsCardAndTransactionAndGivesTheReference() {
        assertEquals("REF-Gym", store(StoreDorreMexUseCase.Input("4111", AmountModel(), "Gym", Date(0))))
        // The first part of the pair is stored as the id of both card selections. The second part
        // becomes the transaction id.
        assertEquals(listOf("PAN-4111", "PAN-4111", "REF-Gym"), listOf(card.getId(), operativeCard.getId(), transaction.id))
    }

    @Test
    fun noPaymentClearsTheSelections() {
        store(StoreDorreMexUseCase.Input("4111", AmountModel(), "Gym", Date(0)))
        // A null input returns null and clears all three ids set by the previous call.
        assertEquals(null, store(null))
        assertEquals(listOf(null, null, null), listOf(card.getId(), operativeCard.getId(), transaction.id))
    }
}
