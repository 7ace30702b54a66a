/*
 * Checks when the phone-transfer limits form is available by combining the customer context with
 * the wallet status. A regular customer's wallet status decides the result. Any other context
 * answers false.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.blik.BlikCustomerContextProvider
import app.blik.repository.BlikRepository
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IsBtsLimitsFormAvailableUseCaseTest {

    private fun available(context: BlikCustomerContextModel, status: BlikWalletStatus) = runBlocking {
        // The repository answers only getWalletStatus, always successfully with the given status.
        val repository = fake<BlikRepository> { n, _ ->
            check(n == "getWalletStatus") { n }
            Result2.Success(status)
        }
        val customer = object : BlikCustomerContextProvider {
            override fun getContext() = context
            // resolve throws, so the use case must read the context through getContext alone.
            override fun <T> resolve(contextRequest: Map<BlikCustomerContextModel, Function0<out T>>): T = error("not used")
        }
        IsBtsLimitsFormAvailableUseCase(repository, customer, UnconfinedIoDispatchers)
            .prepare(Unit).single()
    }

    @Test
    fun `the phone transfer limits form opens for a retail customer with an active wallet only`() {
        assertEquals(Result2.Success(true), available(BlikCustomerContextModel.REGULAR, BlikWalletStatus.ACTIVE))
        // A regular customer with a blocked wallet gets a Failure carrying Unit, not
        // Success(false).
        assertEquals(Result2.Failure(Unit), available(BlikCustomerContextModel.REGULAR, BlikWalletStatus.BLOCKED))
        // An SME customer is Success(false) even though the wallet is active.
        assertEquals(Result2.Success(false), available(BlikCustomerContextModel.SME, BlikWalletStatus.ACTIVE))
    }
}
