package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.markers2.MarkerAlpha
import app.markers2.MarkerBeta
import app.markers2.TransferRequest
import app.transfer.model.SpecialPricesInfo
import app.transfer.model.TransferInfoMarker
import app.transfer.repository.GartaZaRepository
import app.transfer.repository.ScaRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.TransferPhoneCountryModel
import telvera.GartaZaRepository as OfferRepository

/**
 * The steps of a transfer, each built by its factory over the transfer repository: the SEPA type is asked for with
 * the transfer's parameters (a refusal is handed on), the recipient is pre-validated, the transfer pre-confirmed
 * (SEPA and non-SEPA), a new signing challenge is requested and the phone countries are listed; the multichannel-limit
 * offer is looked up at its security location and gives its id, or none.
 */
class TransferStepUseCasesTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val refused = ProcessError.GeneralError("E7", "limit")
    private val prices = object : SpecialPricesInfo {}
    private val recipient = object : TransferInfoMarker {}
    private val countries = listOf(TransferPhoneCountryModel("+48", "PL", 9, "Polska"))

    private val transfers = Provider {
        fake<GartaZaRepository> { name, args ->
            calls += name to args.toList()
            when (name) {
                "getOfferStatus" -> Result2.Failure(refused)
                "submitOfferRequest" -> Result2.Success(recipient)
                "checkSignatureStatus" -> Result2.Success(prices)
                "requestScaChallenge" -> Result2.Failure(refused)
                "getOfferList" -> Result2.Success(countries)
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun eachStepAsksTheRepositoryWithTheTransferAndHandsOnItsAnswer() = runBlocking {
        val sepaParams = object : MarkerBeta {}
        val confirmRequest = object : MarkerAlpha {}
        val otpRequest = object : TransferRequest {}

        assertEquals(listOf(Result2.Failure(refused)), GetTransferSepaTypeUseCase2.create(transfers, dispatchers).get().prepare(sepaParams).toList())
        assertEquals(listOf(Result2.Success(recipient)), PreValidateRecipientTransferUseCase2.create(transfers, dispatchers).get().prepare(sepaParams).toList())
        assertEquals(listOf(Result2.Success(prices)), GetPreConfirmTransferUseCase2.create(transfers, dispatchers).get().prepare(confirmRequest).toList())
        assertEquals(listOf(Result2.Failure(refused)), ReloadOtpTransferUseCase2.create(transfers, dispatchers).get().prepare(otpRequest).toList())
        assertEquals(listOf(Result2.Success(countries)), GetTransferPhoneCountriesInfoUseCase2.create(transfers, dispatchers).get().prepare(Unit).toList())
        assertEquals(
            listOf(
                "getOfferStatus" to listOf<Any?>(sepaParams), "submitOfferRequest" to listOf<Any?>(sepaParams),
                "checkSignatureStatus" to listOf<Any?>(confirmRequest), "requestScaChallenge" to listOf<Any?>(otpRequest),
                "getOfferList" to emptyList()
            ),
            calls
        )
    }

    @Test
    fun aNonSepaTransferIsPreConfirmedByTheScaRepository() = runBlocking {
        val request = object : MarkerAlpha {}
        val sca = fake<ScaRepository> { name, args -> calls += name to args.toList(); Result2.Success(prices) }

        assertEquals(listOf(Result2.Success(prices)), PreConfirmNoSepaTransferUseCase2.create(Provider { sca }, dispatchers).get().prepare(request).toList())
        assertEquals(listOf("getPrideTraStatus" to listOf<Any?>(request)), calls)
    }

    @Test
    fun theMultichannelLimitOfferGivesItsIdOrNone() = runBlocking {
        var offer: Offer? = Offer("cmc-12")
        val offers = fake<OfferRepository> { name, args -> calls += name to args.toList(); offer }
        val useCase = GetCMCOfferUseCaseFactory.create(Provider { offers }, dispatchers).get()

        assertEquals(listOf("cmc-12"), useCase.prepare(Unit).toList())
        offer = null
        assertEquals(listOf(null), useCase.prepare(Unit).toList())
        assertEquals(List(2) { "getOfferForLocation" to listOf<Any?>(Location.SECURITY_ZONE.MULTICHANNEL_LIMIT_SECURITY) }, calls)
    }
}
