/*
 * Checks that CheckBlikTransactionLimitsUseCase compares an amount with the first value of the
 * fetched limits. check builds a fresh repository fake for each call and collects the single
 * result.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import blik.domain.BlikLimitError
import blik.domain.BlikTransactionLimitsModel
import com.calnono.flame.testing.fake
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckBlikTransactionLimitsUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    /** A BlikRepository whose transaction limits (getAliasRenameState) answer with the given result. */
    private fun repository(limits: Result2<BlikTransactionLimitsModel, BlikLimitError>): BlikRepository =
        fake<BlikRepository> { name, _ ->
            when (name) {
                "getAliasRenameState" -> limits
                else -> throw UnsupportedOperationException(name)
            }
        }

    private fun check(amount: String, limits: Result2<BlikTransactionLimitsModel, BlikLimitError>) = runBlocking {
        CheckBlikTransactionLimitsUseCase(repository(limits), dispatchers).prepare(BigDecimal(amount)).single()
    }

    /**
     * Covers the boundary of the comparison from both sides, one cent over and exactly equal, plus
     * a value well under it.
     */
    @Test
    fun anAmountAboveTheRemainingDailyLimitIsRejectedAndAnEqualOnePasses() {
        val limits = Result2.Success(BlikTransactionLimitsModel(BigDecimal("100.00"), BigDecimal("400")))
        // 100.01 is one cent above 100.00, so the result is LimitExceeded.
        assertEquals(Result2.Failure(BlikLimitError.LimitExceeded), check("100.01", limits))
        // 100 passes against 100.00 although the scales differ. BigDecimal.equals would treat the
        // two as unequal, so the comparison has to be by value.
        assertEquals(Result2.Success(Unit), check("100", limits))
        // 5.50 is also well below 400, so this case cannot tell which of the two limits is
        // applied. Only the cases above decide that.
        assertEquals(Result2.Success(Unit), check("5.50", limits))
    }

    @Test
    fun aFailedLimitsFetchPassesThroughUnchanged() {
        // A failed limits read comes back as the same error, not as LimitExceeded.
        assertEquals(
            Result2.Failure(BlikLimitError.GenericError),
            check("1", Result2.Failure(BlikLimitError.GenericError))
        )
    }
}
