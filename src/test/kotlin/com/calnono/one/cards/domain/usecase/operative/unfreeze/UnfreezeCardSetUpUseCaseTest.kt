/*
 * Builds the set-up through its factory from providers for a cards repository, a freeze flow and
 * dispatchers, then collects the single value emitted for a direction. The repository gives one
 * debit card for any call whose name starts with getSelectedIxraRio. The flow records the
 * direction it is asked for and returns whatever answer the case supplies.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.cards.model.DebitCardModel
import app.core.result.Result2
import app.operative.CardUnfreezeFlow
import cards.operative.NorviVanError
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Setting up a card freeze or unfreeze, built by its factory over the cards repository and the freeze operative: the
 * signing scenario for the chosen direction comes with the selected card, and a refusal is handed on as it came.
 */
class UnfreezeCardSetUpUseCaseTest {

    private val card = DebitCardModel("card-3", null, "3333", null, null, null, CardState.values()[0])
    private val scenario = ScaScenarioModel.SignatureSca(SignatureScaModel(3, listOf(1, 2, 3)))
    /**
     * Records the first argument of each getFreezeScenario call, to show the direction is passed
     * through once and unchanged.
     */
    private val asked = mutableListOf<Any?>()

    private fun setUp(type: CardUnfreezeFreezeType, answer: Result2<ScaScenarioModel, NorviVanError>) = runBlocking {
        // Matching the repository call by prefix lets the card be returned for any call name
        // starting that way, so the image size asked for does not matter.
        UnfreezeCardSetUpUseCase_Factory.create(
            Provider { fake<IxraRioRepository> { name, _ -> if (name.startsWith("getSelectedIxraRio")) card else error(name) } },
            Provider { fake<CardUnfreezeFlow> { name, args -> if (name == "getFreezeScenario") { asked += args[0]; answer } else error(name) } },
            Provider<DispatcherProvider> { UnconfinedIoDispatchers },
        ).get().prepare(type).single()
    }

    @Test
    fun theScenarioForTheDirectionComesWithTheSelectedCard() {
        assertEquals(Result2.Success(SetUpWrapper(scenario, card)), setUp(CardUnfreezeFreezeType.CARD_ON, Result2.Success(scenario)))
        assertEquals(listOf<Any?>(CardUnfreezeFreezeType.CARD_ON), asked)
    }

    @Test
    fun aRefusalIsHandedOn() {
        assertEquals(Result2.Failure(NorviVanError.NotEnabled), setUp(CardUnfreezeFreezeType.CARD_OFF, Result2.Failure(NorviVanError.NotEnabled)))
    }
}
