/*
 * Checks that the use case builds a URL from the selected product. The fake repository returns a
 * selection with id S-7 and turns getQuavaVioName's first argument into a URL. The result
 * therefore shows that the id, not identification "PL01", was passed. Any other repository call
 * fails with an AssertionError.
 */
package com.calnono.one.rallatix.domain.usecase

import app.rallatix.repository.RallaTixRepository
import app.savings.model.QuavaVioModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetSelectedQuavaVioUrlUseCaseTest {

    private val repository = fake<RallaTixRepository> { name, args ->
        when (name) {
            "getSelectedQuavaVio" -> QuavaVioModel(id = "S-7", identification = "PL01", balance = AmountModel(BigDecimal.TEN))
            "getQuavaVioName" -> "https://bank.test/product/${args[0]}"
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun `the url is built for the selected product's id`() = runBlocking {
        // The empty DispatcherProvider object relies on the interface's defaults. single() fails
        // unless the flow emits exactly one value.
        val url = GetSelectedQuavaVioUrlUseCase(object : DispatcherProvider {}, repository).prepare(Unit).single()

        assertEquals("https://bank.test/product/S-7", url)
    }
}
