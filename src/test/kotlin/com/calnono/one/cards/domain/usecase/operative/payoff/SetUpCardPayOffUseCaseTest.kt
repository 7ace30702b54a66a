package com.calnono.one.cards.domain.usecase.operative.payoff

import app.core.result.Result2
import app.operative.CardPayOffFlow
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payoff.model.PayOffError
import payoff.model.PayOffSetupModel

class SetUpCardPayOffUseCaseTest {

    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }

    private val selectedCard = object : OperativeCardSelectionRepository {
        override fun saveSelectedIxraRio(identifiable: Identifiable) = Unit
        override fun getId(): String? = "card-1"
        override fun remove() = Unit
    }

    private val sca = ScaConfigurationModel(signatureStep = true, otpStep = false)

    private fun flow(available: AvailabilityType, eligibleAccounts: Boolean, payAll: AvailabilityType) =
        object : CardPayOffFlow {
            val asked = mutableListOf<String?>()
            override fun getAvailability(id: String?): AvailabilityType = available.also { asked += id }
            override fun getPayOffStatus(): AvailabilityType = payAll
            override fun getPayOffResult() =
                Result2.Success(PayOffSetupModel(sca = sca, hasEligibleAccounts = eligibleAccounts))
        }

    private fun run(flow: CardPayOffFlow) = runBlocking {
        SetUpCardPayOffUseCaseFactory.newInstance(flow, selectedCard, dispatchers).prepare(Unit).toList()
    }

    @Test
    fun `an available card with eligible accounts starts the operative with its sca configuration`() {
        val flow = flow(AvailabilityType.AVAILABLE, eligibleAccounts = true, payAll = AvailabilityType.NOT_ENABLED)

        assertEquals(listOf(Result2.Success(sca)), run(flow))
        assertEquals(listOf<String?>("card-1"), flow.asked)
    }

    @Test
    fun `without eligible accounts only paying the whole disposed amount lets it start`() {
        assertEquals(
            listOf(Result2.Failure(PayOffError.NotEnoughAccounts)),
            run(flow(AvailabilityType.AVAILABLE, eligibleAccounts = false, payAll = AvailabilityType.NOT_ENABLED))
        )
        assertEquals(
            listOf(Result2.Success(sca)),
            run(flow(AvailabilityType.AVAILABLE, eligibleAccounts = false, payAll = AvailabilityType.AVAILABLE))
        )
    }

    @Test
    fun `a card that is not available is not enabled`() {
        assertEquals(
            listOf(Result2.Failure(PayOffError.NotEnabled)),
            run(flow(AvailabilityType.NOT_ENABLED, eligibleAccounts = true, payAll = AvailabilityType.AVAILABLE))
        )
    }
}
