/*
 * Runs the pay-off account step as its factory builds it, over real selection repositories that
 * share one in-memory cache store. A saving product is saved first, then the step is run with an
 * account. The store is then read back through both data sources to see that the account was set
 * and the saving was cleared.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import account.selected.SelectedOperativeAccountDataSource
import account.selected.SelectedOperativeAccountRepository
import app.cache2.MapCacheStore
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.contract.SelectedOperativeQuavaVioRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quavavio.SelectedOperativeQuavaVioCache
import quavavio.SelectedOperativeQuavaVioRepositoryImpl

/**
 * Paying off a card, the step built by its factory: the chosen paying account replaces a saving product chosen
 * before (both kept in the app's cache store).
 */
class CardPayOffStepsTest {

    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theChosenAccountReplacesAChosenSavingProduct() = runBlocking {
        // One store backs both data sources, which is what lets the account choice reach the saved
        // saving product.
        val store = MapCacheStore()
        val accounts = SelectedOperativeAccountDataSource(store)
        val savings = SelectedOperativeQuavaVioCache(store)
        savings.save(CustomIdentifiable("saving-4"))

        // toList() drains the flow so the step actually runs; its emissions are not checked.
        SetSelectedAccountPayOffUseCaseFactory.create(
            Provider { SelectedOperativeAccountRepository(accounts) },
            Provider<SelectedOperativeQuavaVioRepository> { SelectedOperativeQuavaVioRepositoryImpl(savings) },
            dispatchers
        ).get().prepare(CustomIdentifiable("acc-9")).toList()

        assertEquals("acc-9", accounts.getSelectedAccountId())
        assertNull(savings.get())
    }
}
