/*
 * Wires the container view model over real filter use cases that share one in-memory store, so
 * what resetFilter writes can be read back directly. The store keeps the last filter set in the
 * local stored variable; get reads it and remove clears it. The test awaits the first event from
 * filterSavedFlow and then inspects the stored filter's type.
 */
package com.calnono.one.accounts.ui.feature

import account.home.AccountFilterStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.accounts.domain.usecase.RemoveAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.feature.product.ProductContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric, which supplies Android framework classes on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsContainerViewModelTest {

    @Test
    fun resetStoresTheWithholdingsFilterAndReportsItSaved() {
        var stored: AccountTransactionFilterModel? = null
        val store = object : AccountFilterStore {
            override fun setFilter(filter: AccountTransactionFilterModel) { stored = filter }
            override fun get() = stored
            override fun remove() { stored = null }
        }
        val io = UnconfinedIoDispatchers
        val viewModel = AccountsContainerViewModel(
            RemoveAccountTransactionFilterUseCase(store, io),
            SetAccountTransactionFilterUseCase(store, io),
            GetAccessTypeUseCase(fake<app.access2.AccessTypeStore>(), io),
            NoErrorExpected,
            fake<ProductContext>()
        )
        // Resetting writes a filter of the withholdings type; it does not remove the stored
        // filter.
        viewModel.resetFilter()
        // first() suspends until an event arrives. By then the store has been written, so stored
        // can be checked on the next line.
        assertEquals(AccountsContainerViewModel.FilterEvent.FilterSavedSuccess, runBlocking { viewModel.filterSavedFlow.first() })
        assertEquals(AccountTransactionTypeFilter.Type.WITHHOLDINGS, stored?.accountTransactionTypeFilter?.type)
    }
}
