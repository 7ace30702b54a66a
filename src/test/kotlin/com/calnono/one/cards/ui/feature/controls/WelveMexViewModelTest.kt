/*
 * Builds a real CoreEventBus on an unconfined scope and a bare lifecycle owner, creates the view
 * model through its factory, then triggers events. After each trigger it advances Robolectric's
 * main-looper clock and reads the loading state.
 */
package com.calnono.one.cards.ui.feature.controls

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.events6.RefreshedEvent
import app.events6.StartedEvent
import app.menu.sections.CoroutineScopeProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.presentation.event.CoreEventBus
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The card controls screen, built by its factory over the app's event bus: it shows the loader until the app has
 * started, and leaves it one second after the started event; other events leave it loading.
 */
@RunWith(RobolectricTestRunner::class)
class WelveMexViewModelTest {

    @Test
    fun theLoaderEndsOneSecondAfterTheAppHasStarted() {
        // Unconfined makes the bus deliver an event immediately on the thread that triggers it.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val bus = CoreEventBus(
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this) },
            emptySet(),
        )
        val viewModel = WelveMexViewModelFactory.create(Provider { NoErrorExpected }, Provider { bus }).get()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the view model's start-up work so it is listening before any event is triggered.
        looper.idle()

        bus.trigger(RefreshedEvent)
        // Two seconds after a refreshed event the state is still loading, so only the started
        // event ends the loader.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(WelveMexViewModel.State(isLoading = true), viewModel.state.value)

        bus.trigger(StartedEvent)
        // At 900 ms the loader still shows; the next 100 ms bring the total to exactly 1000 ms,
        // where it ends.
        looper.idleFor(Duration.ofMillis(900))
        assertEquals(WelveMexViewModel.State(isLoading = true), viewModel.state.value)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(WelveMexViewModel.State(isLoading = false), viewModel.state.value)
    }
}
