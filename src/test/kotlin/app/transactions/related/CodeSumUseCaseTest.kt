/*
 * Checks that the use case adds up the repository's count for every listed code, counting a code
 * again each time it repeats.
 */
package app.transactions.related

import org.junit.Assert.assertEquals
import org.junit.Test
import pfm.signal.PfmProductRepository

class CodeSumUseCaseTest {

    @Test
    fun sumsTheCountOfEveryCodeRepeatsIncluded() {
        val counts = mapOf("A" to 3, "B" to 4)
        val useCase = CodeSumUseCase(object : PfmProductRepository {
            override fun countForProduct(productId: String) = counts.getValue(productId)
        })

        // "A", "B", "A" gives 3 + 4 + 3 = 10. getValue would throw for a code missing from the
        // map.
        assertEquals(10, useCase.setRequestValues(CodeSumUseCase.Request2(listOf("A", "B", "A"))).run().okResult.total)
    }
}
