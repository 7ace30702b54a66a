/*
 * Runs StoreSelectedProductUseCase with real pension and portfolio selection repositories, plus
 * the other real repositories, all over one MapCacheStore; the unused collaborators are fakes.
 * Choosing a pension and then a not-managed portfolio stores each id in its own repository. The
 * store then holds four values in write order, P1, P1, F1, F1, because each selection also writes
 * its operative entry. remove clears both selections.
 */
package com.calnono.one.domain.feature.product

import account.selected.SelectedOperativeAccountDataSource
import account.selected.SelectedOperativeAccountRepository
import app.cache2.MapCacheStore
import app.cardselection.SelectedCardRepository
import app.cardselection.SelectedCardStorage
import app.ixsavex.IxsaVexSelectionCache
import app.pension.selection.OperativePensionSelectionCache
import app.pension.selection.PensionProductSelectionRepositoryFactory
import app.pension.selection.PensionSelectionDataSource
import app.portfolio.selection.OperativePortfolioStore
import app.portfolio.selection.PortfolioSelectionManagerFactory
import app.portfolio.selection.PortfolioSelectionSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import insurance.saving.OperativeInsuranceSavingDataSource
import insurance.saving.SelectedInsuranceSavingDataSource
import insurance.saving.SelectedInsuranceSavingRepository
import ixrario.SelectedIxraRioDataSource
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.SelectedLoanRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stockaccount.selection.OperativeStockAccountSource
import stockaccount.selection.SelectedStockAccountDataSource
import stockaccount.selection.SelectedStockAccountRepository

class StoreSelectedPensionAndPortfolioTest {

    /**
     * One in-memory store shared by every repository, so store.entries shows every write from any
     * of them.
     */
    private val store = MapCacheStore()
    /**
     * The data source and its operative cache wrap the same store, which is why one pension
     * selection adds two entries.
     */
    private val pension = PensionProductSelectionRepositoryFactory.createRepository(
        PensionSelectionDataSource(store, OperativePensionSelectionCache(store))
    )
    private val portfolio = PortfolioSelectionManagerFactory.newInstance(PortfolioSelectionSource(store, OperativePortfolioStore(store)))

    /**
     * The Input is built with only an id and a type.
     */
    private fun select(id: String, type: BasketTypeModel) = runBlocking {
        StoreSelectedProductUseCase(
            UnconfinedIoDispatchers, fake(), SelectedOperativeAccountRepository(SelectedOperativeAccountDataSource(store)),
            SelectedCardRepository(SelectedCardStorage(store, SelectedIxraRioDataSource(store))), fake(), fake(), fake(),
            SelectedStockAccountRepository(SelectedStockAccountDataSource(store, OperativeStockAccountSource(store))),
            SelectedLoanRepository(store, IxsaVexSelectionCache(store)), fake(), pension, fake(), portfolio,
            SelectedInsuranceSavingRepository(SelectedInsuranceSavingDataSource(store, OperativeInsuranceSavingDataSource(store))), fake(),
        ).prepare(StoreSelectedProductUseCase.Input(CustomIdentifiable(id), type)).single()
    }

    @Test
    fun aChosenPensionOrPortfolioIsKeptInItsOwnSelectionUntilRemoved() {
        select("P1", CoreBasketTypeModel.PENSION)
        // A NOT_MANAGED_PORTFOLIO goes to the portfolio repository passed to the use case.
        select("F1", CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO)

        assertEquals("P1", pension.getId())
        assertEquals("F1", portfolio.getId())
        // Each selection also keeps its operative entry, under its own key.
        assertEquals(listOf("P1", "P1", "F1", "F1"), store.entries.values.toList())

        // After remove, each getId must give null.
        pension.remove()
        portfolio.remove()
        assertNull(pension.getId())
        assertNull(portfolio.getId())
    }
}
