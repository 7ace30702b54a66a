/*
 * Tests which id the CVV/PAN pre-set-up passes to the availability query. Without card selection
 * it asks with the selected card's id; with card selection it asks with no id. The fake repository
 * answers calls by name and treats only ids in the given set as available, and the fake selection
 * repository always reports card-7.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import app.core.result.Result2
import cards.operativeerror2.CardsOperativeErrorModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import domain.OperativeCardSelectionRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PreSetUpCardCvvPanUseCaseTest {

    private val scenario = Result2.Success(ScaScenarioModel.NoScaValidation("cvv"))

    /**
     * Built anew on each call so every case gets its own fakes; single() also fails the case if
     * the flow emits anything other than exactly one value.
     */
    private fun preSetUp(showCardSelection: Boolean, availableIds: Set<String?>) = runBlocking {
        PreSetUpCardCvvPanUseCase(
            object : DispatcherProvider {},
            fake<CardScaRepository> { n, a ->
                when (n) {
                    "isCvvQueryAvailable" -> if (a[0] in availableIds) AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_VISIBLE
                    "fetchScaScenario" -> scenario
                    "validateCardScenario" -> if (a[0] == null) scenario else error(n)
                    else -> error(n)
                }
            },
            fake<OperativeCardSelectionRepository> { n, _ -> if (n == "getId") "card-7" else error(n) },
        ).prepare(PreSetUpCardCvvPanInput(showCardSelection)).single()
    }

    @Test
    fun theSelectedCardIsCheckedByItsIdBeforeItsScenario() {
        // The same instance is expected, so the scenario is passed through untouched. When only
        // null is available, the query for card-7 is refused as Unavailable.
        assertSame(scenario, preSetUp(showCardSelection = false, availableIds = setOf("card-7")))
        assertEquals(Result2.Failure(CardsOperativeErrorModel.Unavailable), preSetUp(showCardSelection = false, availableIds = setOf(null)))
    }

    @Test
    fun withCardSelectionTheQueryIsCheckedWithoutAnId() {
        assertSame(scenario, preSetUp(showCardSelection = true, availableIds = setOf(null)))
    }
}
