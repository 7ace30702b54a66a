/*
 * Base for onboarding steps that wrap an operative; subclasses supply stepConfig, the
 * InternalNavigation exit target and the RenderStep UI. Each composition reads the view model's
 * state. An ended operative marks the predefined configuration completed and then either advances
 * the stepper or resets to Idle. Exit marks it not completed and navigates away.
 */
package com.calnono.one.kids.onboarding.ui.feature.operative

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.operative.OperativePredefinedConfiguration
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingBaseStepFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingViewModel
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Inject
import app.stepper.Step

abstract class KidsOnboardingOperativeFragment : KidsOnboardingBaseStepFragment() {
    @Inject
    lateinit var navigator: NavigationCommands

    private val viewModel: KidsOnboardingOperativeViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    abstract val stepConfig: Step
    abstract val internalNavigation: InternalNavigation

    @Composable
    abstract fun RenderStep(onExit: () -> Unit, onNext: () -> Unit)

    @Composable
    override fun renderContent(barInfo: KidsOnboardingViewModel.StepperBarState) {
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        when (state) {
            is OperativeState.OperativeEnded -> {
                // Runs before the completed check, so even an uncompleted end sets completed =
                // true.
                controller.configure(predefinedConfiguration = OperativePredefinedConfiguration(completed = true))
                // state is a delegated property, so Kotlin cannot smart-cast it and an explicit
                // cast is needed.
                if ((state as OperativeState.OperativeEnded).completed) {
                    controller.addStep(stepConfig)
                    controller.next()
                } else {
                    // Returning to Idle stops this uncompleted end from being handled again on the
                    // next recomposition.
                    viewModel.resetState()
                }
            }

            OperativeState.Idle -> Unit
        }

        RenderStep(
            onExit = ::onExitNavigation,
            onNext = ::onNextStep,
        )
    }

    private fun onExitNavigation() {
        controller.configure(predefinedConfiguration = OperativePredefinedConfiguration(completed = false))
        navigator.goTo(internalNavigation)
    }

    private fun onNextStep() {
        controller.addStep(stepConfig)
        controller.next()
    }
}
