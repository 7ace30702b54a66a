/*
 * Hosts the kids onboarding stepper. On attach it injects its dependencies from the application's
 * component, and on resume it starts onboarding if no child fragments exist yet. Stepper callbacks
 * from the base class go to two view models built by the same injected factory. Back presses,
 * whether from the system or the top bar button, step back only when the current index is past the
 * first step and within the step list. View model events either close the module or trigger a full
 * reload, and each step change refreshes the top bar's back visibility.
 */
package com.calnono.one.kids.onboarding.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.kids.onboarding.controller.KidsOnboardingViewModel
import com.calnono.one.kids.onboarding.controller.OnboardingResult
import com.calnono.one.kids.onboarding.ui.databinding.FragmentKidsOnboardingContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.stepper.StepperContainerFragment
import com.calnono.one.stepper.controller.StepperViewModel
import component.ComponentProvider
import config.feature.FeatureConfig
import Bk.KidsOnboardingFragmentsComponent
import fragments.hasFragments
import javax.inject.Inject
import app.resources5.LocalizedStrings
import kids.onboarding.navigation.KidsOnboardingNavigatorType
import app.resources.icons.TextAppearanceResources
import app.util.android.StatusBarStyler
import app.navigation18.Navigator
import app.stepper.StepAction
import app.stepper.StepCause
import app.stepper.StepperBarInfo
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

class KidsOnboardingContainerFragment :
    StepperContainerFragment(
        titleAppearance = TextAppearanceResources.textAppearanceTitle
    ), StoreHolder {

    @Inject
    lateinit var stepperHost: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var tracker: LocalizedStrings

    @Inject
    lateinit var settingsProvider: KidsOnboardingNavigatorType

    @Inject
    lateinit var bindingsHolder: FeatureConfig

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Satisfies StoreHolder, but is set only once onAttach has called inject.
     */
    @Inject
    override lateinit var store: Store

    /**
     * Both view models are scoped to this fragment and built by the injected factory, so they may
     * be read only after onAttach has injected stepperHost.
     */
    private val onboardingViewModel: KidsOnboardingViewModel by viewModels {
        stepperHost
    }

    private val containerViewModel: KidsOnboardingContainerViewModel by viewModels {
        stepperHost
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentKidsOnboardingContainerBinding::class.java)

    /**
     * The injected onboarding navigator serves as the stepper manager for the base class.
     */
    override fun getStepperManager(): Navigator = settingsProvider

    override fun getViewModel(): StepperViewModel = onboardingViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; if it is not a ComponentProvider, or its
        // component is not a KidsOnboardingFragmentsComponent, attaching fails with an
        // IllegalStateException from error.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? KidsOnboardingFragmentsComponent }
            .firstOrNull()
            ?: run {
                val simpleName = KidsOnboardingFragmentsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection must happen here, before any lateinit field or view model is used in later
        // lifecycle callbacks such as onViewCreated and onResume.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // An empty child fragment manager means no step is shown yet, so onboarding starts; when
        // the fragment resumes with steps already present, the flow is not restarted.
        when (hasFragments(childFragmentManager)) {
            true -> Unit
            else -> onboardingViewModel.startOnboarding()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setupTopBar()
    }

    override fun updateStepperBar(stepperBarInfo: StepperBarInfo) {
        containerViewModel.updateStepperBarInfo(stepperBarInfo = stepperBarInfo)
    }

    /**
     * Always reports the press as handled, so on the first step it is consumed with no action
     * taken.
     */
    override fun handlesBackPress(): Boolean {
        when {
            canStepBack() -> onboardingViewModel.back()
            else -> Unit
        }
        return true
    }

    override fun endStepper(endCause: StepCause) {
        // Only cancel and finish results finish the onboarding, both with fromIntro false; any
        // other cause is ignored.
        when (endCause) {
            is OnboardingResult.CancelResult,
            is OnboardingResult.FinishResult -> onboardingViewModel.finishOnboarding(fromIntro = false)
            else -> Unit
        }
    }

    private fun setupTopBar(): OneTopBar {
        val manager = topBarManager
        manager.stylePrimary()
        StatusBarStyler.setInsetTopMargin(getRootView(), true)
        // The back action is only wired once the toolbar has been attached
        if (manager.attachToolbar(binding.toolbar) != null) {
            manager.setOnBackClickListener(this) { handlesBackPress() }
        }
        // Returns the manager's top bar; the call in onViewCreated ignores the result.
        return topBarManager.requireTopBar()
    }

    private fun setObservers() {
        onboardingViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                is KidsOnboardingViewModel.OnboardingEvent.CloseOnboardingEvent -> {
                    // CloseOnboardingEvent leaves the whole module through the navigation
                    // commands.
                    resetStepper()
                }
                is KidsOnboardingViewModel.OnboardingEvent.ReloadGlobalPositionEvent -> {
                    navigator.reload(sessionType = DorsaVikType.FULL_RELOAD)
                }
            }
        }

        onboardingViewModel.sharedActionFlow.collectInLifeCycle(viewLifecycleOwner) { action ->
            when (action) {
                is StepAction.ChangeStep -> {
                    // If findTopBar returns null, the visibility update is skipped for this step
                    // change.
                    topBarManager.findTopBar()?.setBackVisible(canStepBack())
                }
                else -> Unit
            }
        }
    }

    private fun canStepBack(): Boolean {
        val currentIndex = onboardingViewModel.currentIndex
        // With 4 steps, indices 1 to 3 allow going back, while index 0 and any index of 4 or more
        // do not.
        return currentIndex > 0 && currentIndex < onboardingViewModel.steps.size
    }

    private fun resetStepper() {
        navigator.closeModule()
    }
}
