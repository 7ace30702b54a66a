/*
 * Drives StepperViewModel through an anonymous subclass with four steps and checks the last action
 * it emits after each navigation call. The actions list starts collecting sharedActionFlow on an
 * unconfined dispatcher while the test class is built, so the collector is already subscribed
 * before any call. run applies a block, idles the Robolectric main looper so queued work
 * completes, and returns the newest collected action.
 */
package com.calnono.one.stepper.controller

import android.os.Looper
import app.stepper.Step
import app.stepper.StepAction
import app.stepper.StepCause
import app.stepper.StepImpl
import app.stepper.StepperBarInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepperViewModelTest {

    class First : Step
    class Info : Step
    class Last : Step
    class Hidden : Step

    object Back : StepCause
    object Done : StepCause

    private fun <T : Step> step(type: Class<T>, shown: Boolean = true, countable: Boolean = true) =
        StepImpl(type, null, null, shown, countable)

    private val viewModel = object : StepperViewModel() {
        override val backEndCause: StepCause = Back
        override val forwardEndCause: StepCause = Done
    }.apply {
        // Order matters here: Info is shown but not countable, Hidden is countable but not shown,
        // and only First and Last both show and count.
        steps = listOf(step(First::class.java), step(Info::class.java, countable = false),
            step(Hidden::class.java, shown = false), step(Last::class.java))
    }

    private val actions = mutableListOf<StepAction>().also { list ->
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.sharedActionFlow.collect { list += it } }
    }

    private fun run(block: StepperViewModel.() -> Unit): StepAction {
        viewModel.block()
        shadowOf(Looper.getMainLooper()).idle()
        // last() throws NoSuchElementException if nothing has been emitted yet.
        return actions.last()
    }

    @Test
    fun `steps shown by default run in order, counting only countable ones, and next past the last ends forward`() {
        // The expected total of 2 is First and Last; Info and Last both expect position 2 below.
        assertEquals(StepAction.ChangeStep(step(First::class.java), StepperBarInfo(2, 1)), run { restart() })
        assertEquals(StepAction.ChangeStep(step(Info::class.java, countable = false), StepperBarInfo(2, 2)), run { next() })
        // Next from Info skips the unshown Hidden step.
        assertEquals(StepAction.ChangeStep(step(Last::class.java), StepperBarInfo(2, 2)), run { next() })
        // Past Last, the forwardEndCause Done ends the stepper.
        assertEquals(StepAction.FinishStepper(Done), run { next() })
    }

    @Test
    fun `a pushed step is undone first, and back from the first step ends with the back cause`() {
        run { restart() }
        assertEquals(StepAction.PutStep(step(Hidden::class.java, shown = false)), run { pushStep(step(Hidden::class.java, shown = false)) })
        // Back first removes the pushed step with PutStep(null) instead of leaving First.
        assertEquals(StepAction.PutStep(null), run { back() })
        assertEquals(StepAction.FinishStepper(Back), run { back() })
    }
}
