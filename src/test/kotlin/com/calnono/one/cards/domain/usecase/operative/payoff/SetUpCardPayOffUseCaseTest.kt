/*
 * Shows how the pay-off set-up combines three inputs: the card's availability, whether eligible
 * paying accounts exist, and the pay-off status. An available card succeeds with the flow's
 * signing configuration. With no eligible accounts, it also needs the pay-off status to be
 * AVAILABLE, else it fails as not enough accounts. A card that is not available fails as not
 * enabled even when accounts exist.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import app.core.result.Result2
import app.operative.CardPayOffFlow
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payoff.model.PayOffError
import payoff.model.PayOffSetupModel

class SetUpCardPayOffUseCaseTest {

    private val sca = ScaConfigurationModel(signatureStep = true, otpStep = false)

    /**
     * The fake flow answers by call name. The status and availability come straight from the
     * arguments, and the set-up result wraps the fixed configuration with the eligibility flag.
     */
    private fun setUp(available: AvailabilityType, eligibleAccounts: Boolean, payAllDisposed: AvailabilityType) = runBlocking {
        SetUpCardPayOffUseCase(
            fake<CardPayOffFlow> { n, _ ->
                when (n) {
                    "getPayOffStatus" -> payAllDisposed
                    "getAvailability" -> available
                    "getPayOffResult" -> Result2.Success(PayOffSetupModel(sca, eligibleAccounts))
                    else -> error(n)
                }
            },
            fake<OperativeCardSelectionRepository> { n, _ -> if (n == "getId") "card-1" else error(n) },
            object : DispatcherProvider {}
        ).prepare(Unit).single()
    }

    @Test
    fun withoutEligibleAccountsThePayOffNeedsTheWholeDisposedAmount() {
        assertEquals(Result2.Success(sca), setUp(AvailabilityType.AVAILABLE, eligibleAccounts = false, payAllDisposed = AvailabilityType.AVAILABLE))
        assertEquals(Result2.Failure(PayOffError.NotEnoughAccounts),
            setUp(AvailabilityType.AVAILABLE, eligibleAccounts = false, payAllDisposed = AvailabilityType.NOT_ENABLED))
    }

    @Test
    fun aCardWithoutPayOffIsNotEnabled() {
        assertEquals(Result2.Failure(PayOffError.NotEnabled), setUp(AvailabilityType.NOT_AVAILABLE_VISIBLE, true, AvailabilityType.AVAILABLE))
    }
}
