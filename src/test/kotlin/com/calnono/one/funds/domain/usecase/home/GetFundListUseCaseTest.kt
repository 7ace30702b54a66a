/*
 * Checks how the fund list use case picks the funds it returns and the current fund. The
 * repository always lists funds a and b and reports a as the current filter. `selection` is an
 * in-memory ContractF whose id follows the last item added to it. `run` sets the product context
 * type and the business ids that the items provider reports. In the business flow only the
 * selected business funds are kept, unless no business item is selected.
 */
package com.calnono.one.funds.domain.usecase.home

import account.transactions.TransactionRepository
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.feature.product.ProductItemsProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import fund.FundModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import model.contract.ContractF
import org.junit.Assert.assertEquals
import org.junit.Test

class GetFundListUseCaseTest {

    private val a = FundModel("a", "Fund A", "1")
    private val b = FundModel("b", "Fund B", "2")
    /**
     * Every other member is delegated to a real TransactionRepositoryImpl. Only the category list
     * and the current filter are fixed here.
     */
    private val repository = object : TransactionRepository by TransactionRepository.TransactionRepositoryImpl() {
        override fun getCategories() = listOf(a, b)
        override fun getCurrentFilter() = a
    }
    /**
     * Backing value for `selection`. JUnit builds a new test instance per test method, so it
     * starts null in each test.
     */
    private var selected: Identifiable? = null
    private val selection = object : ContractF {
        override fun getId() = selected?.id
        override fun add(identifiable: Identifiable) { selected = identifiable }
        override fun remove() { selected = null }
    }
    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Each call builds a new product context and items provider, but the repository and the
     * selection are shared across calls in one test.
     */
    private fun run(type: ProductContext.Type, businessIds: List<String>) = runBlocking {
        val context = ProductContext.DefaultProductContext().apply { this.type = type }
        val business = object : ProductItemsProvider {
            // The business items are bare FundModels carrying only an id. The expected output is
            // the repository's own b, so the kept funds are taken from the repository list, not
            // from these items.
            override fun getSelectedItems(): List<Identifiable> = businessIds.map { id -> FundModel(id, "", "") }
        }
        GetFundListUseCase(repository, context, selection, business, dispatchers).prepare(Unit).single()
    }

    @Test
    fun businessFlowKeepsOnlyTheSelectedBusinessFundsAndStoresTheCurrentFund() {
        // Business ids [b] keep only b out of [a, b]. The current fund a is still reported, and
        // its id "a" is stored in the selection.
        val output = run(ProductContext.Type.MY_BUSINESS, listOf("b"))
        assertEquals(listOf(b), output.fundModels)
        assertEquals(a, output.selectedFund)
        assertEquals("a", selection.getId())
    }

    @Test
    fun defaultFlowOrNoBusinessSelectionKeepsEveryFund() {
        assertEquals(listOf(a, b), run(ProductContext.Type.DEFAULT, listOf("b")).fundModels)
        // An empty business selection keeps every fund rather than none. The DEFAULT type ignores
        // the business ids entirely.
        assertEquals(listOf(a, b), run(ProductContext.Type.MY_BUSINESS, emptyList()).fundModels)
    }
}
