/*
 * Runs the freeze/unfreeze pre-set-up with a selection step shown: which availability it checks
 * depends on the direction, and an available operation succeeds with an empty set-up wrapper. For
 * CARD_OFF the freeze availability decides even though unfreeze is available. NOT_ENABLED fails as
 * not enabled and NOT_AVAILABLE_HIDDEN fails as not enough products.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.config.SettingsStore
import app.core.result.Result2
import app.operative.CardUnfreezeFlow
import cards.operative.NorviVanError
import cards.operative2.IxraRioRepository
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class UnfreezeCardPreSetUpUseCaseTest {

    /**
     * Only the two availability answers are set here, and each is returned for any id.
     */
    private fun setUp(type: CardUnfreezeFreezeType, unfreeze: AvailabilityType, freeze: AvailabilityType) = runBlocking {
        val flow = object : CardUnfreezeFlow {
            override fun getUnfreezeAvailability(id: String?) = unfreeze
            override fun getFreezeAvailability(id: String?) = freeze
        }
        UnfreezeCardPreSetUpUseCase(fake<IxraRioRepository>(), flow, fake<CardFilterSettings>(), fake<SettingsStore>(), object : DispatcherProvider {})
            .prepare(UnfreezeCardPreSetUpUseCase.Input(showSelectionStep = true, type = type)).single()
    }

    @Test
    fun withASelectionStepAnAvailableOperationStartsWithNoScenario() {
        // CARD_ON reads the unfreeze answer, so the NOT_ENABLED freeze answer plays no part.
        assertEquals(Result2.Success(SetUpWrapper()), setUp(CardUnfreezeFreezeType.CARD_ON, AvailabilityType.AVAILABLE, AvailabilityType.NOT_ENABLED))
    }

    @Test
    fun freezingChecksTheFreezeAvailability() {
        assertEquals(Result2.Failure(NorviVanError.NotEnabled), setUp(CardUnfreezeFreezeType.CARD_OFF, AvailabilityType.AVAILABLE, AvailabilityType.NOT_ENABLED))
        assertEquals(Result2.Failure(NorviVanError.NotEnoughProducts), setUp(CardUnfreezeFreezeType.CARD_OFF, AvailabilityType.AVAILABLE, AvailabilityType.NOT_AVAILABLE_HIDDEN))
    }
}
