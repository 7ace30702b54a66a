/*
 * Checks whether a payee transfer needs mobile authorisation. With trusted set, the use case is
 * expected to read the payee's recent transaction from the port and answer with that transaction's
 * expiry flag. Without it, the use case is expected to answer true and never call the port. The
 * port logs each call's method name with its first argument and returns a transaction built from
 * that account number and the expiry flag under test.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.MobileAuthNeededRequestModel
import app.transfers2.RecentTransactionModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IsMobileAuthNeededUseCaseTest {
    /**
     * Not cleared between the two calls with trusted set, so both log the same pair and distinct()
     * folds them into one entry. The clear before the untrusted call lets the empty-list check
     * show that the port was never reached.
     */
    private val asked = mutableListOf<Any?>()

    private fun needed(trusted: Boolean, expired: Boolean) = runBlocking {
        val port = fake<TransferPort> { methodName, a ->
            asked += methodName to a[0]
            Result2.Success(RecentTransactionModel(a[0] as String, "n", BigDecimal.ONE, "PLN", "2024-01-01", expired))
        }
        IsMobileAuthNeededUseCase(port, object : DispatcherProvider {}).prepare(MobileAuthNeededRequestModel("27114020040000300201355387", trusted)).single()
    }

    @Test
    fun `a trusted payee needs mobile authorisation only when its trust has expired, an untrusted one always`() {
        assertEquals(Result2.Success(false), needed(trusted = true, expired = false))
        assertEquals(Result2.Success(true), needed(trusted = true, expired = true))
        assertEquals(listOf("loadRecentTransaction" to "27114020040000300201355387"), asked.distinct())
        asked.clear()
        assertEquals(Result2.Success(true), needed(trusted = false, expired = false))
        assertEquals(emptyList<Any?>(), asked)
    }
}
