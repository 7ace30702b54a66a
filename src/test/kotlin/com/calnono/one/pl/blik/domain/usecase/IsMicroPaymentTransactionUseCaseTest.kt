/*
 * Checks whether a purchase counts as a micro payment. check fakes the label lookup and
 * findPendingTransactions; the latter returns limits whose fifth value is 50 and whose last value
 * is the given count. It then passes a purchase of the given amount and reads the single result.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import blik2.AliasOutcome
import blik2.BlikLimitsModel
import blik2.BlikLimitsState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IsMicroPaymentTransactionUseCaseTest {

    private fun check(labels: Result2<String, AliasOutcome>, count: Int, amount: String) = runBlocking {
        // From the expectations: an amount of 50 passes, 50.01 does not, and a count of 3 makes
        // even an amount of 1 fail.
        val limits = BlikLimitsModel(BigDecimal.TEN, BigDecimal.TEN, BigDecimal.TEN, BigDecimal.TEN, BigDecimal("50"), count)
        val api = fake<BlikApiService> { n, a ->
            when (n) {
                "fetchLabelOptions" -> labels
                "findPendingTransactions" -> Result2.Success(limits).also { assertEquals("login-1", a[0]) }
                else -> error(n)
            }
        }
        val purchase = BlikRegularTransactionModel(
            1, BigDecimal(amount), "t", BlikTransactionTypeModel.PURCHASES, "Warszawa", null, null, "", Date(0), Date(0),
            "", "", "", "", BlikTransactionModel.TrustedEntity.NONE, "Shop"
        )
        IsMicroPaymentTransactionUseCase(api, UnconfinedIoDispatchers)
            .prepare(purchase).single()
    }

    @Test
    fun `a purchase within the no-PIN limit is a micro payment until the third such payment`() {
        // With count 2, an amount equal to 50 is expected to count as a micro payment, while 50.01
        // is not.
        assertEquals(Result2.Success(true), check(Result2.Success("login-1"), 2, "50"))
        assertEquals(Result2.Success(false), check(Result2.Success("login-1"), 2, "50.01"))
        // With count 3, even an amount of 1 is expected to give false.
        assertEquals(Result2.Success(false), check(Result2.Success("login-1"), 3, "1"))
    }

    @Test
    fun `a failed label fetch is reported as empty limits`() {
        // A failed label fetch is expected to become BlikLimitsEmpty; count and amount are not
        // used in that case.
        assertEquals(Result2.Failure(BlikLimitsState.BlikLimitsEmpty), check(Result2.Failure(AliasOutcome.Unspecified), 0, "1"))
    }
}
