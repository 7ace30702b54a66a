/*
 * Wires a real CoreEventBus onto one unconfined coroutine scope, which fills the io, computation
 * and default slots, and onto a lifecycle owner with its own registry, then checks that the view
 * model's state follows a finished operative event. The main looper is idled after the view model
 * is built, so its subscription runs before the event is triggered. It is idled again after
 * triggering, so the state update lands before the read.
 */
package com.calnono.one.onboarding.ui.feature.operative

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.events6.OperativeFinished
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.event.CoreEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An operative run from the onboarding ends the onboarding's operative step with the operative's outcome, as the
 * app's event bus announces it.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingOperativeViewModelTest {

    /**
     * Cancelled after each test so that no collector started on the bus outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aFinishedOperativeEndsTheStep() {
        val bus = CoreEventBus(
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this) },
            emptySet(),
        )
        val viewModel = OnboardingOperativeViewModel(bus)
        shadowOf(Looper.getMainLooper()).idle()

        bus.trigger(OperativeFinished(completed = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OperativeState.OperativeEnded(true), viewModel.state.value)
    }
}
