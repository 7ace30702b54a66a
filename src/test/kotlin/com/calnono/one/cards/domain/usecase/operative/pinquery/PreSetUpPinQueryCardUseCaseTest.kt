/*
 * Records what the PIN query pre-set-up asks of the scenario provider and what it emits, depending
 * on whether a card selection step is shown. Without selection, the selected card-1 is checked and
 * the scenario is fetched for no card. With selection, the query is checked with no id and an
 * empty signature is emitted without asking for any scenario. An unavailable query with selection
 * fails as Unknown.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.cards.model.CardModel
import app.core.result.Result2
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PreSetUpPinQueryCardUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private val selected = object : OperativeCardSelectionRepository {
        override fun saveSelectedIxraRio(identifiable: Identifiable) = Unit
        override fun getId(): String? = "card-1"
        override fun remove() = Unit
    }

    /**
     * Both lists collect calls across all runs within one test, so later asserts see every call
     * made so far.
     */
    private val askedIds = mutableListOf<String?>()
    private val askedCards = mutableListOf<CardModel?>()
    private val scenario = ScaScenarioModel.SignatureSca(SignatureScaModel(4, listOf(1, 3)))

    /**
     * Each availability check returns the given answer and every scenario request returns the same
     * SignatureSca, so any other scenario that is emitted must come from the use case itself.
     */
    private fun provider(availability: AvailabilityType) = object : ScaScenarioProvider {
        override fun isPinQueryAvailable(id: String?): AvailabilityType {
            askedIds += id
            return availability
        }
        override fun cardScenario(cardModel: CardModel?): Result2<ScaScenarioModel, CardError> {
            askedCards += cardModel
            return Result2.Success(scenario)
        }
    }

    private fun run(availability: AvailabilityType, showCardSelection: Boolean) = runBlocking {
        PreSetUpPinQueryCardUseCase(dispatchers, provider(availability), selected)
            .prepare(PreSetUpPinQueryCardInput(showCardSelection)).toList()
    }

    @Test
    fun `without card selection the selected card is checked and the scenario is asked with no card`() {
        assertEquals(listOf(Result2.Success(scenario)), run(AvailabilityType.AVAILABLE, showCardSelection = false))
        assertEquals(listOf<String?>("card-1"), askedIds)
        assertEquals(listOf<CardModel?>(null), askedCards)
    }

    @Test
    fun `with card selection an empty signature is built locally, and an unavailable query fails as Unknown`() {
        assertEquals(
            listOf(Result2.Success(ScaScenarioModel.SignatureSca(SignatureScaModel(0, emptyList())))),
            run(AvailabilityType.AVAILABLE, showCardSelection = true)
        )
        assertEquals(listOf<String?>(null), askedIds)
        assertEquals(listOf(Result2.Failure(CardError.Unknown)), run(AvailabilityType.NOT_ENABLED, showCardSelection = true))
        assertEquals(emptyList<CardModel?>(), askedCards)
    }
}
