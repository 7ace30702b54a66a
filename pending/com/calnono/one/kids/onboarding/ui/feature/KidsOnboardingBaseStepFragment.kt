/*
 * Base class for the Compose-rendered steps of the kids onboarding flow: subclasses supply
 * StepContent and may override configureToolbar. Dependencies are injected in onAttach from a
 * component the application context must provide, so injected fields and the view-model factory
 * exist only after attach. Step view models are scoped to the parent fragment, so sibling steps
 * share one stepper bar state. The toolbar is adjusted in onViewCreated.
 */
package com.calnono.one.kids.onboarding.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.kids.onboarding.controller.KidsOnboardingActions
import com.calnono.one.kids.onboarding.controller.OnboardingResult
import com.calnono.one.kids.onboarding.controller.kidsOnboardingViewModels
import com.calnono.one.kids.onboarding.ui.delegate.KidsOnboardingBottomSheetDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import config.feature.FeatureConfig
import Bk.KidsOnboardingFragmentsComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

internal abstract class KidsOnboardingBaseStepFragment :
    ComposeFragment(),
    Step,
    StoreHolder,
    KidsOnboardingBottomSheetDelegate {
    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    override lateinit var kidsOnboardingConfig: FeatureConfig

    @Inject
    lateinit var kidsOnboardingTrackerDelegate: KidsOnboardingTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    override lateinit var sharedDataInterface: Store

    /**
     * Scoped to this fragment alone, unlike the step and preferences view models below.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    open fun configureToolbar(toolbar: OneTopBar) {}

    val controller: KidsOnboardingActions by kidsOnboardingViewModels { viewModelFactory }

    /**
     * requireParentFragment throws if this fragment is not nested in another fragment; every step
     * under the same parent gets the same instance.
     */
    val stepViewModel: KidsOnboardingStepperViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Scoped to the host activity, so it outlives the step fragments.
     */
    val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel>(
        factoryProducer = { viewModelFactory },
    )

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes StepContent each time stepperBarState emits a new value.
        val state by stepViewModel.stepperBarState.collectAsState()
        StepContent(state)
    }

    @Composable
    abstract fun StepContent(state: KidsOnboardingStepperViewModel.StepperBarState)

    override fun onAttach(context: Context) {
        // Inside run, this is the component's simple class name, used only in the error text; the
        // later inject(this) receives the fragment.
        super.onAttach(context)

        // Finds the Dagger component exposed by the application and injects this fragment.
        KidsOnboardingFragmentsComponent::class.java.simpleName.run {
            // The sequence holds only the application context; if it is not a ComponentProvider or
            // yields another component type, attach fails with error.
            sequenceOf(requireContext().applicationContext)
                .filterIsInstance<ComponentProvider>()
                .map { it.provideComponent() }
                .filterIsInstance<KidsOnboardingFragmentsComponent>()
                .firstOrNull()
                ?: error("Unable to find bindings for $this in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$this>()`.")
        }.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With no current top bar, neither the full-screen changes nor configureToolbar run.
        toolbarManager.currentTopBar()?.also { toolbar ->
            if (isFullScreenConfig()) {
                toolbar.setCloseButtonVisible(false)
                toolbar.setBackVisible(true)
            }
            // Runs after the full-screen defaults, so overrides can replace them.
            configureToolbar(toolbar)
        }
    }

    fun sendInitialAction() {
        // Ends the flow with FinishResult at once, without advancing any step.
        controller.endWith(OnboardingResult.FinishResult)
    }

    fun startOnboarding() {
        // The step is marked complete before next is requested.
        controller.onStepCompleted(this)
        controller.next()
    }

    fun isFullScreenConfig(): Boolean = kidsOnboardingConfig.isEnabled
}
