/*
 * Runs the startup sequence end to end. A selector hands EvtaRixManager the given steps in a
 * LinkedList, the view model comes from EvtaRixViewModelFactory and is started with nextStep, and
 * eventFlow is collected so events are recorded as they are emitted. Each step adds its name to
 * ran when its flow is collected and then emits shouldContinue. The tests expect disabled steps to
 * be skipped unrun, a full run to finish the manager, and a false emission to stop with the
 * remaining steps still queued. Both cases end in a single DismissDialog.
 */
package com.calnono.one.evtarix.ui

import android.os.Looper
import app.menu.sections.CoroutineScopeProvider.CoroutineScopeProviderImpl
import app.startup2.BooleanFlowProvider
import app.startup2.BooleanProvider
import app.startup2.StartUpStep
import app.startup2.StartUpStepsProvider
import app.startup2.StartUpStepsSelector
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.evtarix.domain.usecase.StartUpConditionsUseCase
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.evtarix.naviation.NavigationStartUpAction
import com.calnono.one.presentation.navigation.evtarix.naviation.NavigationStartUpActionHolder
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvtaRixViewModelTest {

    private val ran = mutableListOf<String>()

    /**
     * enabled null means no enabled provider at all. false and true wrap the value in a
     * BooleanProvider.
     */
    private fun step(name: String, enabled: Boolean?, shouldContinue: Boolean) = object : StartUpStep {
        override fun getDispatcher() = Dispatchers.Unconfined
        override fun getFlowProvider() = object : BooleanFlowProvider {
            // The name is recorded on collection, so ran shows which flows were actually
            // collected, not just created.
            override fun observeEnabled() = flow { ran += name; emit(shouldContinue) }
        }
        override fun getEnabledProvider(): BooleanProvider? =
            enabled?.let { value -> object : BooleanProvider { override fun isEnabled() = value } }
    }

    private fun run(vararg steps: StartUpStep): Pair<EvtaRixManager, List<EvtaRixViewModel.Event>> {
        val selector = object : StartUpStepsSelector {
            // isKid is ignored; both kinds of user get the same steps.
            override fun selectSteps(isKid: Boolean) = object : StartUpStepsProvider {
                // A fresh LinkedList is built per call. The second test's remaining size of 1
                // expects the manager to take steps off this list as it runs them.
                override fun getSteps() = LinkedList(steps.toList())
            }
        }
        val manager = EvtaRixManager(
            selector,
            NavigationStartUpActionHolder(NavigationStartUpAction(fake<GlobalNavigator>())),
            CoroutineScopeProviderImpl()
        )
        val dispatchers = UnconfinedDispatchers
        val viewModel = EvtaRixViewModelFactory.newInstance(
            manager, StartUpConditionsUseCase(dispatchers), SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake()))
        )
        val events = mutableListOf<EvtaRixViewModel.Event>()
        // An Unconfined launch runs at once until its first suspension, so collection is already
        // waiting before nextStep and DismissDialog cannot be missed.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        viewModel.nextStep()
        // Flushes any work the run posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle()
        return manager to events
    }

    @Test
    fun `steps run in order, a disabled one is skipped, and the empty queue finishes and dismisses`() {
        val (manager, events) = run(
            step("first", enabled = null, shouldContinue = true),
            step("disabled", enabled = false, shouldContinue = true),
            step("last", enabled = true, shouldContinue = true)
        )
        // "disabled" is absent because its provider answers false, so its flow is never collected.
        assertEquals(listOf("first", "last"), ran)
        assertTrue(manager.isFinished)
        assertEquals(listOf(EvtaRixViewModel.Event.DismissDialog), events)
    }

    @Test
    fun `a step that does not continue dismisses the dialog and leaves the rest unrun`() {
        val (manager, events) = run(
            step("stop", enabled = null, shouldContinue = false),
            step("never", enabled = null, shouldContinue = true)
        )
        assertEquals(listOf("stop"), ran)
        assertEquals(false, manager.isFinished)
        // The one step left is "never", whose flow was not collected.
        assertEquals(1, manager.getSteps().size)
        assertEquals(listOf(EvtaRixViewModel.Event.DismissDialog), events)
    }

}
