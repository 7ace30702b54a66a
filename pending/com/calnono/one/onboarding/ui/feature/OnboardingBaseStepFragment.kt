/*
 * Base fragment for one onboarding step drawn with Compose, sharing flow control, tracking and a
 * verification sheet with each concrete step. onAttach injects its dependencies from the
 * application's OnboardingComponent, so every injected field is set before any view callback reads
 * it. onViewCreated sets up the top bar and records a screen view. UI collects the stepper bar
 * state from the parent-scoped view model and passes each value to the subclass's renderContent.
 * submitVerification ends the flow as Completed, and startFlow marks this step done before
 * advancing.
 */
package com.calnono.one.onboarding.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics2.AnalyticsTracker
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.onboarding.controller.OnboardingState
import com.calnono.one.onboarding.controller.onboardingViewModels
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag
import com.calnono.one.onboarding.ui.delegate.OnboardingBottomSheetDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import feature.config.FeatureConfig
import fraud.LanlaVioTrackingApi
import app.fraud.tracking.track
import javax.inject.Inject
import app.resources5.LocalizedStrings
import onboarding.di.OnboardingComponent
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

abstract class OnboardingBaseStepFragment : ComposeFragment(), Step, StoreHolder, OnboardingBottomSheetDelegate {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedData: Store

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var onboardingConfig: FeatureConfig

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var lanlaVioTrackingApi: LanlaVioTrackingApi

    /**
     * Subclasses override this; while it stays null, trackScreenView and trackDismissProcess send
     * nothing.
     */
    protected open val trackerTag: OnboardingTrackerTag.ScreenTracker? = null

    /**
     * Read from the config on every access, not cached; onViewCreated uses it to decide whether
     * the close button is shown.
     */
    val isTrackingEnabled get() = onboardingConfig.isEnabled()

    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    val controller by onboardingViewModels {
        viewModelFactory
    }

    /**
     * Scoped to the parent fragment, so steps under the same parent share one instance;
     * requireParentFragment throws if this fragment has no parent.
     */
    val onboardingViewModel by viewModels<OnboardingViewModel2>(
        { requireParentFragment() }
    ) {
        viewModelFactory
    }

    val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * This and the next two overrides hand out injected fields, so they may only be read after
     * onAttach has run injection.
     */
    override val store: Store
        get() = sharedData

    override val viewModel: VerificationSheetViewModel
        get() = verificationViewModel

    override val strings: LocalizedStrings
        get() = stringLoader

    fun showVerificationSheet() {
        // The callback runs submitVerification, which ends the onboarding as Completed.
        showVerificationSheet(
            this,
            verificationConfig = OnboardingBottomSheetConfig.SkipOnboarding
        ) {
            submitVerification()
        }
    }

    open fun trackScreenView() {
        // Sends the screen view with dimensions built from the current title, then sends fraud
        // tracking with the same tag's context.
        trackerTag?.let {
            trackerManager.trackScreen(
                screenName = it.screenName,
                dimensions = it.getScreenDimensions(onboardingViewModel.currentTitle)
            )
            track(lanlaVioTrackingApi, it.fraudContext)
        }
    }

    open fun trackDismissProcess() {
        trackerTag?.let {
            // The dismiss event is sent only for tags that allow skip tracking.
            if(it.isSkippingTrackable) {
                trackerManager.trackEvent(
                    screenName = it.screenName,
                    eventName = OnboardingTrackerTag.Onboarding.TrackEvent.CLICK_DISMISS_PROCESS.eventName,
                    dimensions = OnboardingTrackerTag.Onboarding.dimensionsFor(onboardingViewModel.currentTitle)
                )
            }
        }
    }

    @Composable
    override fun UI() {
        // collectAsState recomposes UI each time stepperBarState emits a new value.
        val uiState by onboardingViewModel.stepperBarState.collectAsState()

        uiState.run {
            renderContent(this)
        }
    }

    @Composable
    abstract fun renderContent(uiState: OnboardingViewModel2.StepperBarState)

    open fun onToolbarReady(toolbar: OneTopBar) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the onboarding component from the application and inject this fragment
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<OnboardingComponent>()
            .firstOrNull()
        if (component == null) {
            val simpleName = OnboardingComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run in onAttach, before onViewCreated reads the lateinit fields, which would throw
        // if they were still unset.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no top bar, the close button and onToolbarReady are skipped, but the screen view is
        // still tracked.
        toolbarManager.topBar?.run {
            if(isTrackingEnabled) {
                setCloseButtonVisible(true)
                // The sheet is shown first, then the dismiss is tracked, on every close click.
                setOnCloseClickEvent {
                    showVerificationSheet()
                    trackDismissProcess()
                }
            }
            onToolbarReady(this)
        }
        trackScreenView()
    }

    fun submitVerification() {
        controller.endWith(OnboardingState.Completed)
    }

    fun startFlow() {
        // The step is marked complete before next is called, so the controller advances past a
        // finished step.
        controller.completeStep(this)
        controller.next()
    }
}
