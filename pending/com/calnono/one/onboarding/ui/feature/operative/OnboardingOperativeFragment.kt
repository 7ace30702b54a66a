/*
 * Drives an onboarding step that waits for an external operative to finish, reading OperativeState
 * from the view model and steering the stepper controller in response. When the state becomes
 * OperativeEnded, the fragment sets a configuration that clears the back stack. It then either
 * appends the subclass's step and advances, or resets the view model to Idle. Subclasses supply
 * the content, the step to add and the exit destination.
 */
package com.calnono.one.onboarding.ui.feature.operative

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.operative.OperativePredefinedConfiguration
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingStepperBar
import com.calnono.one.presentation.navigation.NavigationCommands
import app.stepper.Step

abstract class OnboardingOperativeFragment :
    OnboardingBaseStepFragment() {
    /**
     * Set from outside by OnboardingOperativeFragmentInjector; reading it before then, as
     * onExitClicked does, throws UninitializedPropertyAccessException.
     */
    lateinit var globalNavigator: NavigationCommands
    /**
     * Scoped to this fragment and built with the base class's viewModelFactory, routed through
     * provideViewModelFactory.
     */
    private val viewModelDelegate by viewModels<OnboardingOperativeViewModel>(factoryProducer = ::provideViewModelFactory)
    override val viewModel get() = viewModelDelegate

    abstract fun getOperativeData(): Step
    abstract fun getExitNavigation(): InternalNavigation

    @Composable
    override fun UIComposeStep(stepperBarState: OnboardingStepperBar.State) {
        val operativeState = viewModel.state.collectAsStateWithLifecycle()
        // A finished operative either moves the stepper on or goes back to idle
        if (operativeState.readState() is OperativeState.OperativeEnded) {
            controller.setPredefinedConfiguration(
                OperativePredefinedConfiguration(
                    clearBackStack = true
                )
            )

            // An unfinished operative resets the view model to Idle, so later recompositions no
            // longer take this branch.
            if ((operativeState.readState() as OperativeState.OperativeEnded).completed) {
                controller.addStep(getOperativeData())

                controller.next()
            } else {
                viewModel.resetState()
            }
        }

        RenderContent(
            onExitClicked = ::onExitClicked,
            onContinueClicked = ::onContinueClicked
        )
    }

    @Composable
    abstract fun RenderContent(
        onExitClicked: () -> Unit,
        onContinueClicked: () -> Unit
    )

    private fun State<OperativeState>.readState(): OperativeState = value

    private fun onExitClicked() {
        // Unlike a finished operative, leaving by the exit button keeps the back stack.
        controller.setPredefinedConfiguration(
            OperativePredefinedConfiguration(
                clearBackStack = false
            )
        )
        globalNavigator.goTo(getExitNavigation())
    }

    private fun onContinueClicked() {
        controller.addStep(getOperativeData())
        controller.next()
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory
}
