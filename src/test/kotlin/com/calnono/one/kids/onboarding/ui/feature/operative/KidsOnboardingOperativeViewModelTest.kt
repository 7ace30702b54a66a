/*
 * Checks that the operative view model's state ignores a RefreshedEvent on the CoreEventBus. An
 * OperativeFinished event instead turns the state into OperativeEnded carrying the completed flag.
 * The bus gets one unconfined scope for all three of its scopes. The looper is idled after each
 * step, so queued work runs in order.
 */
package com.calnono.one.kids.onboarding.ui.feature.operative

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.events6.OperativeFinished
import app.events6.RefreshedEvent
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.event.CoreEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KidsOnboardingOperativeViewModelTest {

    @Test
    fun aFinishedOperativeEndsTheKidsOnboardingStepWithItsOutcome() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val bus = CoreEventBus(
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this) },
            emptySet(),
        )
        val viewModel = KidsOnboardingOperativeViewModel(bus)
        // Idled before the first trigger so work the constructor queued has already run.
        shadowOf(Looper.getMainLooper()).idle()
        bus.trigger(RefreshedEvent)
        shadowOf(Looper.getMainLooper()).idle()
        // RefreshedEvent is not expected to move the state away from Idle.
        assertEquals(OperativeState.Idle, viewModel.state.value)
        bus.trigger(OperativeFinished(completed = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OperativeState.OperativeEnded(false), viewModel.state.value)
    }
}
