package com.calnono.one.cards.domain.usecase.operative.cvvpan

import app.cards.model.CardModel
import app.core.result.Result2
import card.transaction.state.CardTransactionsState
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import norvivan.CardCvvPanOperative
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class PreSetUpCardCvvPanUseCaseTest {

    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
    }

    private val selectedCard = object : OperativeCardSelectionRepository {
        override fun saveSelectedIxraRio(identifiable: Identifiable) = Unit
        override fun getId(): String? = "card-7"
        override fun remove() = Unit
    }

    private val cardScenario = ScaScenarioModel.SignatureSca(SignatureScaModel(4, listOf(1, 2)))

    private class Repository(val availability: AvailabilityType, val cardScenario: ScaScenarioModel) : CardScaRepository {
        val askedIds = mutableListOf<String?>()
        override fun getOperative(): CardCvvPanOperative = error("not used")
        override fun fetchScaScenarioWithDetails(): Result2<ScaScenarioModel, CardTransactionsState> = error("not used")
        override fun validateCardScenario(cardModel: CardModel?) = Result2.Success(cardScenario)
        override fun validateOtp(otpScaRequest: OtpScaRequestModel?) = error("not used")
        override fun isCvvQueryAvailable(id: String?) = availability.also { askedIds += id }
    }

    private fun run(repository: CardScaRepository, showCardSelection: Boolean) = runBlocking {
        PreSetUpCardCvvPanUseCaseFactory.newInstance(dispatchers, repository, selectedCard)
            .prepare(PreSetUpCardCvvPanInput(showCardSelection)).toList()
    }

    @Test
    fun `with card selection availability is asked without an id and the default scenario is a signature`() {
        val repository = Repository(AvailabilityType.AVAILABLE, cardScenario)

        assertEquals(
            listOf(Result2.Success(ScaScenarioModel.SignatureSca(SignatureScaModel(0, emptyList())))),
            run(repository, showCardSelection = true)
        )
        assertEquals(listOf<String?>(null), repository.askedIds)
    }

    @Test
    fun `without card selection the selected card is checked and validated`() {
        val repository = Repository(AvailabilityType.AVAILABLE, cardScenario)

        assertEquals(listOf(Result2.Success(cardScenario)), run(repository, showCardSelection = false))
        assertEquals(listOf<String?>("card-7"), repository.askedIds)
    }

    @Test
    fun `a card that is not available fails as unavailable`() {
        assertEquals(
            listOf(Result2.Failure(CardsOperativeErrorModel.Unavailable)),
            run(Repository(AvailabilityType.NOT_ENABLED, cardScenario), showCardSelection = false)
        )
    }
}
