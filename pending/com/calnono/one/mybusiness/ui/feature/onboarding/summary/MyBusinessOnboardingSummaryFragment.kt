/*
 * Shows the onboarding summary step as Compose content and reports it to analytics. onAttach
 * injects the fragment from the application's MyBusinessComponent. That has to happen before
 * either view model delegate is read, because both build their view model through
 * viewModelFactory. onViewCreated logs the screen and starts observing the shared onboarding view
 * model's steps, while UI renders the injected screen content against the controller.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.activityViewModels
import com.calnono.one.mybusiness.ui.feature.onboarding.MyBusinessOnboardingViewModel
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.activityOnboardingViewModel
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import mybusiness.onboarding.decorator.MyBusinessOnboardingContent
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import mybusiness3.MyBusinessComponent
import app.stepper.Step
import app.theme.text.flagLocal
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

class MyBusinessOnboardingSummaryFragment : ComposeFragment(), Step {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var screen: MyBusinessOnboardingContent

    @Inject
    lateinit var tracker: MyBusinessTracker

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of that
     * activity get the same instance and its stepsFlow.
     */
    private val viewModel by activityViewModels<MyBusinessOnboardingViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component }
            .filterIsInstance<MyBusinessComponent>()
            .firstOrNull()
        // If the application is not a ComponentProvider, exposes a null component, or exposes a
        // component of another type, the sequence ends up empty and this branch throws.
        if (component == null) {
            val simpleName = MyBusinessComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackSummaryScreen()
        setObservers()
    }

    private val controller by activityOnboardingViewModel { viewModelFactory }

    @Composable
    override fun UI() =
        CompositionLocalProvider(
            flagLocal provides true,
        ) {
            screen.content(controller)
        }

    /**
     * Called from every onViewCreated, and collection is tied to viewLifecycleOwner rather than to
     * the fragment itself.
     */
    private fun setObservers() {
        viewModel.stepsFlow
            .onEach(::handleEvents)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    /**
     * Only ShowError has an effect: its message and code go to the tracker, and every other event
     * is ignored.
     */
    private fun handleEvents(event: MyBusinessOnboardingViewModel.Event) {
        when (event) {
            is MyBusinessOnboardingViewModel.Event.ShowError -> {
                tracker.trackSummaryException(event.message, event.code)
            }
            else -> {
            }
        }
    }
}
