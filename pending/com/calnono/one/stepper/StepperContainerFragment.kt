/*
 * A base fragment that drives a stepper by collecting its view model's shared action flow, tied to
 * viewLifecycleOwner, and rendering each action as child-fragment navigation, a bar update, an end
 * or a reset. Subclasses supply the navigator, the view model, the end handling and the bar
 * rendering. Back presses in the navigator's container are sent to the view model's back, which
 * answers with further actions on the same flow. backStackObservable must be assigned, as the
 * binder does, before anything reads it.
 */
package com.calnono.one.stepper

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.hasFragments
import app.navigation18.Navigator
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.stepper.controller.StepperViewModel
import app.stepper.StepCause
import com.calnono.one.stepper.domain.StepperAction
import app.stepper.StepperBarInfo
import kotlinx.coroutines.flow.onEach

abstract class StepperContainerFragment(
    private val stepperLayoutId: Int
) : Fragment(stepperLayoutId), ContainerPressedHandlerHost {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var backStackObservable: BackStackObservable
    abstract val stepperManager: Navigator
    abstract val viewModel: StepperViewModel

    abstract fun endStepper(endCause: StepCause)
    abstract fun updateStepperBar(stepperBarInfo: StepperBarInfo)

    /**
     * The getter builds a new handler on each access, using the navigator's current containerId.
     */
    override val containerPressedHandler: ContainerPressedHandler
        get() = createContainerPressedHandler(
            this,
            stepperManager.containerId
        ) { viewModel.back() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is set up before start because the shared flow does not replay, so any
        // action emitted with no collector is lost.
        setupObservers()
        // The stepper is started only when hasFragments reports child fragments.
        if (hasFragments(childFragmentManager)) startStepper()
    }

    private fun renderChangeStep(changeStep: StepperAction.ChangeStep) {
        // The bar is updated before navigating, using the bar info captured when the action was
        // built.
        updateStepperBar(changeStep.stepConfiguration)
        stepperManager.navigateToStep(
            step = changeStep.step,
            fragmentManager = childFragmentManager,
            arguments = changeStep.step.arguments,
            animationType = changeStep.step.animationType
        )
    }

    /**
     * putStep.step is null when the view model undoes a pushed step on back, so the arguments and
     * animation passed are null too.
     */
    private fun renderPutStep(putStep: StepperAction.PutStep) {
        stepperManager.navigateTo(
            putStep.step,
            childFragmentManager,
            putStep.step?.arguments,
            putStep.step?.animationType
        )
    }

    private fun renderStepperActions(stepperAction: StepperAction) {
        when (stepperAction) {
            is StepperAction.ChangeStep -> renderChangeStep(stepperAction)
            is StepperAction.UpdateStepBar -> updateStepperBar(stepperAction.stepperBarInfo)
            is StepperAction.FinishStepper -> endStepper(stepperAction.cause)
            is StepperAction.Idle -> resetStepper()
            is StepperAction.PutStep -> renderPutStep(stepperAction)
        }
    }

    private fun resetStepper() {
        // The child back stack is cleared first; restart then rebuilds the list and emits a
        // ChangeStep to index 0.
        stepperManager.clearBackStack(childFragmentManager)
        viewModel.restart()
    }

    private fun setupObservers() {
        viewModel.sharedActionFlow.onEach(::renderStepperActions)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun startStepper() {
        viewModel.start()
    }

}
