/*
 * Drives the freeze/unfreeze execution on a virtual-time test dispatcher to see when the scenario
 * is asked for and when the answer comes out. The flow records the time and type of its request,
 * and the filter settings say whether the delay applies. The settings store answers 800 only for
 * the delay key and flags any read. With the delay on, the request happens at 0 and the answer at
 * 800; with it off, both happen at 0 and the store is never read.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.config.SettingsStore
import app.core.result.Result2
import app.operative.CardUnfreezeFlow
import cards.operative.NorviVanError
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Freezing or unfreezing a card: the scenario's answer is passed on, held back by the configured artificial delay when the setting is on. */
class ExecuteFreezeUnfreezeUseCaseTest {

    /**
     * Shared by runTest and the io() dispatcher, so the use case's delay advances this scheduler's
     * virtual clock rather than real time.
     */
    private val dispatcher = StandardTestDispatcher()
    private val scenario = ScaScenarioModel.NoScaValidation()
    /**
     * Stays -1 until the flow is asked, so an assert of 0 shows the request really happened at
     * time zero.
     */
    private var askedAt = -1L
    private var requested: CardUnfreezeFreezeType? = null
    private var delayRead = false

    private suspend fun TestScope.execute(
        delaySetting: Boolean,
        answer: Result2<ScaScenarioModel, NorviVanError> = Result2.Success(scenario),
    ): Pair<Result2<ScaScenarioModel?, NorviVanError>, Long> {
        val flow = object : CardUnfreezeFlow {
            override fun getUnfreezeScenario(type: CardUnfreezeFreezeType): Result2<ScaScenarioModel, NorviVanError> {
                askedAt = currentTime
                requested = type
                return answer
            }
        }
        val useCase = ExecuteFreezeUnfreezeUseCase(
            flow,
            fake<CardFilterSettings> { n, _ -> if (n == "isOperationFilterEnabled") delaySetting else error(n) },
            fake<SettingsStore> { n, a ->
                delayRead = true
                if (n == "getInt" && a[0] == "artificialDelayFreezeUnfreezeCall") 800 else null
            },
            object : DispatcherProvider {
                // Routing io() to the test dispatcher is what makes currentTime measure the use
                // case's waiting.
                override fun io(): CoroutineDispatcher = dispatcher
            }
        )
        val result = useCase.prepare(CardUnfreezeFreezeType.CARD_OFF).single()
        // currentTime after collection is the virtual time at which the answer came out, compared
        // against askedAt.
        return result to currentTime
    }

    @Test
    fun theAnswerIsHeldBackByTheConfiguredDelayNotTheRequest() = runTest(dispatcher) {
        val (result, at) = execute(delaySetting = true)

        assertSame(scenario, (result as Result2.Success).data)
        assertEquals(CardUnfreezeFreezeType.CARD_OFF, requested)
        assertEquals(0L, askedAt)
        assertEquals(800L, at)
    }

    @Test
    fun withTheSettingOffNothingWaitsAndAFailureIsPassedOn() = runTest(dispatcher) {
        val error = NorviVanError.NotEnabled
        val (result, at) = execute(delaySetting = false, answer = Result2.Failure(error))

        assertSame(error, (result as Result2.Failure).error)
        assertEquals(0L, at)
        assertEquals(false, delayRead)
    }
}
