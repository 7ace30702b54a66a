package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

class SetUpTransferUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private val euro = CurrencyInfoModel("EUR", "Euro", "€")
    private val dollar = CurrencyInfoModel("USD", "Dólar", "$")

    /**
     * Fresh for each test, since JUnit builds a new instance per test method.
     */
    private var stepAsked = false

    private fun repository(availability: AvailabilityType) = object : GartaZaRepository {
        override fun requestScaForOffer(request: app.markers2.ConfirmationRequest) = TODO()
        // Returns the same NotEnoughProducts as an unavailable operative, so the emitted value
        // alone cannot show whether the step was asked; stepAsked can.
        override fun getSelectionStepResult(selectionStepCondition: Boolean): Result2<app.transfer.model.TransferSetUpModel, ProcessError> {
            stepAsked = true
            return Result2.Failure(ProcessError.NotEnoughProducts)
        }
        // Only currencies are configured, in the order euro, dollar.
        override fun getOfferConfiguration() = DorteRelListModel(emptyList(), listOf(euro, dollar))
        override fun checkSignatureStatus(request: app.markers2.MarkerAlpha) = TODO()
        override fun getOfferStatus(request: app.markers2.MarkerBeta) = TODO()
        override fun finalizeOfferRequest(request: app.markers2.MarkerBeta) = TODO()
        override fun getOfferList() = TODO()
        override fun getRegularTransferOffers(isFromRegularTransfers: Boolean, transferType: com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel) = TODO()
        override fun getAvailability() = availability
        override fun validateScaChallenge(request: app.markers2.TransferRequest) = TODO()
    }

    @Test
    fun `an unavailable operative fails with NotEnoughProducts without asking for the selection step`() {
        val useCase = SetUpTransferUseCaseFactory.newInstance(repository(AvailabilityType.NOT_ENABLED), dispatchers)

        // toList collects every emission, so the assertion also proves exactly one value is
        // emitted.
        val emitted = runBlocking { useCase.prepare(SetUpTransferUseCase.Input(true)).toList() }

        assertEquals(listOf(Result2.Failure(ProcessError.NotEnoughProducts)), emitted)
        assertFalse(stepAsked)
    }

    @Test
    fun `currencies match by accent-free name or by code, ignoring case`() {
        val useCase = GetFilterCurrenciesTransferUseCase(repository(AvailabilityType.AVAILABLE), dispatchers)

        // single on the collected list fails unless the flow emits exactly one list.
        fun search(term: String) = runBlocking { useCase.prepare(GetFilterCurrenciesTransferUseCase.Input(term)).toList() }.single()

        // "dolar" matches "Dólar" once the accent is removed.
        assertEquals(listOf(dollar), search("dolar"))
        assertEquals(listOf(dollar), search("usd"))
        assertEquals(listOf(euro, dollar), search(""))
    }
}
