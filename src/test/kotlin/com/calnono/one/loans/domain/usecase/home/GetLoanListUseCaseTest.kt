/*
 * Tests how the loan list use case picks which loans to show for the product context and which
 * loan it hands to the contract. The fake repository gives loans A, B and C and reports B as the
 * filtered loan. The contract fake records each value passed to add in selected. The items
 * provider returns business items with the given ids.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.feature.product.ProductItemsProvider
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model.LoanModel
import loans2.LoansRepository
import model.contract.ContractJ
import org.junit.Assert.assertEquals
import org.junit.Test

class GetLoanListUseCaseTest {

    private val loans = listOf("A", "B", "C").map { LoanModel(it, "Loan $it", it, AmountModel()) }
    /**
     * It records the first argument of each ContractJ.add call; JUnit 4 creates a new test
     * instance for each test, so it starts empty every time.
     */
    private val selected = mutableListOf<Any?>()

    private fun loanIds(context: ProductContext.Type, businessIds: List<String>) = runBlocking {
        GetLoanListUseCase(
            fake<LoansRepository> { n, _ -> when (n) { "getLoanItems" -> loans; "getFilter" -> loans[1]; else -> error(n) } },
            fake<ContractJ> { n, a -> if (n == "add") selected.add(a[0]).let { } else error(n) },
            ProductContext.DefaultProductContext().apply { type = context },
            fake<ProductItemsProvider> { n, _ ->
                if (n == "getAvailableItems") businessIds.map { id -> object : Identifiable { override val id = id } } else error(n)
            },
            object : DispatcherProvider {}
        ).prepare(Unit).single().loanModels.map { it.id }
    }

    @Test
    fun theBusinessContextShowsOnlyTheBusinessLoansAndSelectsTheFilteredLoan() {
        // Only A and C are business items, so B is left out, and A and C keep the repository's
        // order.
        assertEquals(listOf("A", "C"), loanIds(ProductContext.Type.MY_BUSINESS, listOf("A", "C")))
        // B, the filtered loan, is passed to the contract even though the business list does not
        // show it.
        assertEquals(listOf(loans[1]), selected)
    }

    @Test
    fun outsideTheBusinessContextEveryLoanIsShown() {
        // Outside MY_BUSINESS the provider's list, holding only A, has no effect, and all three
        // loans are shown.
        assertEquals(listOf("A", "B", "C"), loanIds(ProductContext.Type.DEFAULT, listOf("A")))
    }
}
