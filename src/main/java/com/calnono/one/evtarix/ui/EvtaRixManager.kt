/*
 * Coordinates start-up steps for the app's lifetime. It builds the step list, shows the step
 * dialog, and shows it again whenever a step reports completion. Step completion travels through a
 * shared flow collected on the host's lifecycle. Overall completion goes through a channel read
 * via getFinishFlow.
 */
package com.calnono.one.evtarix.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import com.calnono.one.presentation.navigation.evtarix.naviation.NavigationStartUpActionHolder
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import util.extensions.logTag
import app.common.view.showDialogSafely
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging4.Logger2.log
import injection.config.AppScope
import app.startup2.StartUpStep
import app.startup2.StartUpStepsProvider
import app.startup2.StartUpStepsSelector
import java.util.LinkedList

@AppScope
class EvtaRixManager @Inject constructor(
    private val startUpStepsProviderFactory: StartUpStepsSelector,
    private val navigationStartUpStep: NavigationStartUpActionHolder,
    private val appScope: CoroutineScopeProvider2
) {

    private var finished = false
    private val steps = LinkedList<StartUpStep>()

    private val stepFinishFlow = MutableSharedFlow<Unit>()

    private val finishChannel = Channel<Unit>()
    private val finishFlow = finishChannel.receiveAsFlow()

    /**
     * Declared before init, so it is already set when init calls reset.
     */
    private var stepsProvider: StartUpStepsProvider =
        startUpStepsProviderFactory.selectSteps(false)

    val isFinished get() = finished

    fun getFinishFlow(): Flow<Unit> = finishFlow
    fun getSteps() = steps

    init {
        reset()
        log(logTag(), "GenerateSteps: ${steps.size}")
    }

    private fun showFragment(fragmentManager: FragmentManager) {
        EvtaRixFragment().showDialogSafely(fragmentManager)
    }

    private fun observeFinishEvent(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) {
        // With no replay or buffer, a step finish emitted while no collector is active (host below
        // STARTED) is dropped and does not reshow the dialog later.
        stepFinishFlow
            .asSharedFlow()
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach {
                showFragment(fragmentManager)
            }.launchIn(lifecycleOwner.lifecycleScope)
    }

    fun start(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner
    ) {
        // After notifyFinish, start does nothing until reset clears the flag.
        if (!finished) {
            showFragment(fragmentManager)
            observeFinishEvent(lifecycleOwner, fragmentManager)
        }
    }

    fun notifyFinish(viewModelScope: CoroutineScope) {
        finished = true

        viewModelScope.launch {
            // Suspends until a getFinishFlow collector receives it, and each value reaches only
            // one collector.
            finishChannel.send(Unit)
        }
    }

    fun notifyStepFinish() = appScope.ioScope.launch {
        stepFinishFlow.emit(Unit)
    }

    /**
     * Refills the list from the provider chosen at construction, and clears the finished flag so
     * start can show the dialog again.
     */
    fun reset() {
        finished = false
        steps.clear()
        steps += stepsProvider.getSteps()
    }
}
