/*
 * Checks how StoreSelectedProductUseCase routes a selection by basket type and operative flag.
 * Some collaborators are recorders that log "name.method id", and others are real repositories
 * over one store. A non-operative account goes to the account recorder's add, while an operative
 * one is written only to the operative account store. An operative card goes to the operativeCard
 * recorder and leaves the regular card selection empty, and a managed portfolio goes to the
 * portfolio recorder's add.
 */
package com.calnono.one.domain.feature.product

import account.selected.SelectedOperativeAccountDataSource
import account.selected.SelectedOperativeAccountRepository
import app.cache2.MapCacheStore
import app.cardselection.SelectedCardRepository
import app.cardselection.SelectedCardStorage
import app.ixsavex.IxsaVexSelectionCache
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import insurance.saving.OperativeInsuranceSavingDataSource
import insurance.saving.SelectedInsuranceSavingDataSource
import insurance.saving.SelectedInsuranceSavingRepository
import ixrario.SelectedIxraRioDataSource
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.SelectedLoanRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import stockaccount.selection.OperativeStockAccountSource
import stockaccount.selection.SelectedStockAccountDataSource
import stockaccount.selection.SelectedStockAccountRepository

class StoreSelectedProductUseCaseTest {

    /**
     * Shared by the real repositories, so store.entries lists every id they wrote.
     */
    private val store = MapCacheStore()
    private val calls = mutableListOf<String>()
    /**
     * Logs the first argument's id, so every recorded call must take an Identifiable first.
     */
    private inline fun <reified T> recorder(name: String): T = fake { n, a -> calls += "$name.$n ${(a[0] as Identifiable).id}"; Unit }
    private val card = SelectedCardRepository(SelectedCardStorage(store, SelectedIxraRioDataSource(store)))

    private fun select(id: String, type: BasketTypeModel, operative: Boolean) = runBlocking {
        StoreSelectedProductUseCase(
            object : DispatcherProvider {}, recorder("account"), SelectedOperativeAccountRepository(SelectedOperativeAccountDataSource(store)),
            card, recorder("operativeCard"), recorder("saving"), recorder("operativeSaving"),
            SelectedStockAccountRepository(SelectedStockAccountDataSource(store, OperativeStockAccountSource(store))),
            SelectedLoanRepository(store, IxsaVexSelectionCache(store)), recorder("deposit"), recorder("pension"), recorder("fund"), recorder("portfolio"),
            SelectedInsuranceSavingRepository(SelectedInsuranceSavingDataSource(store, OperativeInsuranceSavingDataSource(store))), recorder("insurance")
        ).prepare(StoreSelectedProductUseCase.Input(CustomIdentifiable(id), type, operative)).single()
    }

    @Test
    fun operativeModeKeepsItsOwnAccountAndCardSelection() {
        select("A1", CoreBasketTypeModel.ACCOUNT, operative = true)
        select("A2", CoreBasketTypeModel.ACCOUNT, operative = false)
        select("C1", CoreBasketTypeModel.CARD, operative = true)
        select("F1", CoreBasketTypeModel.MANAGED_PORTFOLIO, operative = false)
        // The exact list also shows that no other recorder was called.
        assertEquals(listOf("account.add A2", "operativeCard.saveSelectedIxraRio C1", "portfolio.add F1"), calls)
        // Only the operative account reached the store; A2 and C1 went to recorders.
        assertEquals(listOf("A1"), store.entries.values.toList())
        // The operative card went to the recorder, so the regular card selection stays empty.
        assertEquals(null, card.getId())
    }
}
