/*
 * Builds the use case through its factory over a repository fake in which "pfm-2" has three new
 * transactions and every other product has zero, then collects the single Boolean its flow emits
 * for a set of product ids.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pfm.signal.PfmProductRepository

/** The bubble shows new transactions when any of the products has a PFM count above zero. */
class CheckProductsNewTransactionsUseCaseTest {

    private val repository = object : PfmProductRepository {
        override fun countForProduct(productId: String): Int = if (productId == "pfm-2") 3 else 0
    }
    private val useCase = CheckProductsNewTransactionsUseCaseFactory.newInstance(object : DispatcherProvider {}, repository)

    @Test
    fun anyProductWithNewTransactionsCounts() = runBlocking {
        // "pfm-2" counts 3, which is above zero, so the result is true; "pfm-1" alone counts 0, so
        // it is false.
        assertEquals(listOf(true), useCase.prepare(setOf("pfm-1", "pfm-2")).toList())
        assertEquals(listOf(false), useCase.prepare(setOf("pfm-1")).toList())
    }
}
