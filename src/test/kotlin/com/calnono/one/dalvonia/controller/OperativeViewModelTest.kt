/*
 * Checks two outputs of OperativeViewModel over a real CoreEventBus. Finishing an operative posts
 * an OperativeFinished event on the bus's shared flow, with true for an Ended state and false for
 * a Cancelled one. Showing an OAP scenario both stores it in scaScenario and emits an OapFlow
 * event on the view model's own event flow. Collectors are launched on an unconfined scope and
 * write into the same seen list, and that scope is cancelled before the assertions.
 */
package com.calnono.one.dalvonia.controller

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.events6.OperativeFinished
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.model.sca.PelmeVoModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.presentation.event.CoreEventBus
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperativeViewModelTest {

    /**
     * Dispatchers.Unconfined starts each collector at once in the calling thread, so it is already
     * collecting when the view model is called.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val bus = CoreEventBus(
        object : CoroutineScopeProvider {
            override val ioScope = scope
            override val computationScope = scope
            override val default = scope
        },
        object : LifecycleOwner {
            // createUnsafe gives a registry that skips the main-thread checks, so the bus can be
            // built from a plain test field.
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        },
        emptySet(),
    )
    private val viewModel = OperativeViewModel(bus)
    private val seen = mutableListOf<Any>()

    @Test
    fun `only an ended operative is published as finished`() {
        bus.sharedEventFlow.onEach { seen += it }.launchIn(scope)
        viewModel.finishOperative(OperativeState.Ended())
        viewModel.finishOperative(OperativeState.Cancelled())
        // Cancelling stops the collector, so seen cannot change while it is being compared.
        scope.cancel()
        assertEquals(listOf(OperativeFinished(true), OperativeFinished(false)), seen)
    }

    @Test
    fun `an OAP scenario is kept and handed to the container`() {
        // A dynamic proxy that answers equals by identity and returns null for everything else, so
        // the PelmeVo wrappers and the OapFlow event compare equal only when they carry this same
        // instance.
        val oap = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PelmeVoModel::class.java)) { p, m, a -> if (m.name == "equals") p === a!![0] else null } as PelmeVoModel
        viewModel.eventFlow.onEach { seen += it }.launchIn(scope)
        viewModel.showScenario(ScaScenarioModel.PelmeVo(oap))
        // Runs whatever showScenario posted to the main looper before the stored scenario and the
        // events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(ScaScenarioModel.PelmeVo(oap), viewModel.scaScenario)
        assertEquals(listOf(OperativeEvent.OapFlow(oap)), seen)
    }
}
