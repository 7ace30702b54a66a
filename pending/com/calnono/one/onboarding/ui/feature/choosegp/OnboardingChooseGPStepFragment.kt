/*
 * Runs the onboarding step where the user picks a global position view and can customise which
 * elements it shows. Selections from userPrefsViewModel are pushed into the activity-scoped step
 * view model, whose pgItemFlow feeds the composable content. Saving goes through applySelection,
 * which persists the choice only when it changed, marks the step complete and then calls
 * startFlow. The customise sheet is seeded from viewModel.settingsFlow and returns edited settings
 * to saveNewConfig. Tracking calls use onboardingViewModel.currentTitle as their dimension source.
 */
package com.calnono.one.onboarding.ui.feature.choosegp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.type.pg.PrinoMexColorType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingChooseGPStep
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingChooseGPStep.ONBOARDING_CHOOSE_GP_STEP
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingChooseGPStep.ONBOARDING_CHOOSE_GP_STEP_CUSTOM_GP
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingChooseGPStep.TrackEvent
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingViewModel2
import com.calnono.one.onboarding.ui.feature.choosegp.model.GlobalPositionSettings
import com.calnono.one.onboarding.ui.feature.choosegp.view.CustomizeGPBottomSheet
import com.calnono.one.onboarding.ui.feature.choosegp.view.showCustomizeGPBottomSheet
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import res.ResourceIds

class OnboardingChooseGPStepFragment : OnboardingBaseStepFragment() {

    override val trackerTag = ONBOARDING_CHOOSE_GP_STEP

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state outlives this fragment's view.
     */
    private val viewModel: OnboardingChooseGPStepViewModel by activityViewModels { viewModelFactory }

    private fun initObservables() {
        // Collected on the view lifecycle scope, so collection stops when the view is destroyed;
        // each emitted pair is destructured into metric and colour.
        userPrefsViewModel.onGPSelection().onEach { (metric, color) ->
            viewModel.setMetric(metric, color)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openCustomizeSheet() {
        // The click is tracked before the null check below, so it is recorded even when the sheet
        // never opens.
        trackerManager.trackEvent(
            ONBOARDING_CHOOSE_GP_STEP.screenName,
            TrackEvent.CLICK_PERSONALISE_GP.eventName,
            OnboardingChooseGPStep.personaliseGpDimensions(onboardingViewModel.currentTitle)
        )

        // With no settings yet, the method returns without tracking the customise screen or
        // showing the sheet.
        val settings = viewModel.settingsFlow.value ?: return

        trackerManager.trackScreen(
            ONBOARDING_CHOOSE_GP_STEP_CUSTOM_GP.screenName,
            detailDimensions = OnboardingChooseGPStep.detailDimensions(onboardingViewModel.currentTitle)
        )

        showCustomizeGPBottomSheet(
            sheet = CustomizeGPBottomSheet(),
            fragmentManager = childFragmentManager,
            settings = settings,
            onSave = { newSettings ->
                trackCustomSettings(newSettings)
                viewModel.saveNewConfig(newSettings)
            },
            customizeText = resources.getString(ResourceIds.customizeGlobalPositionLogos).toString()
        )
    }

    private fun applySelection(currentGPSelection: Pair<PrinoMexDomainType, PrinoMexColorType?>) {
        // An unchanged selection skips the preference update, title change and completion, but
        // startFlow below still runs.
        if (viewModel.isSelectionChanged(currentGPSelection)) {
            userPrefsViewModel.updateGP(currentGPSelection.first, currentGPSelection.second)
            // The title is updated before complete(), so tracking after this point reports the
            // newly chosen metric.
            onboardingViewModel.currentTitle = currentGPSelection.first.metric
            controller.complete()
        }
        startFlow()
    }

    private fun trackCustomSettings(newSettings: GlobalPositionSettings) {
        // Each flag becomes 1 or 0; for example, only balance enabled gives balance=1, credit=0,
        // graph=0.
        val extraData = mapOf(
            "balance" to if (newSettings.showBalance.isEnabled) 1 else 0,
            "credit" to if (newSettings.showCredit.isEnabled) 1 else 0,
            "graph" to if (newSettings.showGraph.isEnabled) 1 else 0
        )
        trackerManager.trackEvent(
            ONBOARDING_CHOOSE_GP_STEP_CUSTOM_GP.screenName,
            TrackEvent.CLICK_SAVE_GP.eventName,
            OnboardingChooseGPStep.clickSaveDimensions(onboardingViewModel.currentTitle) + ("extra_data" to JSONObject(extraData))
        )
    }

    @Composable
    override fun renderContent(stepperBarState: OnboardingViewModel2.StepperBarState) {
        val currentGP by viewModel.pgItemFlow.collectAsStateWithLifecycle()
        // Nothing is drawn while the current item is null.
        currentGP.item?.let {
            OnboardingChooseGPStep(
                stepperState = stepperBarState.barInfo,
                globalPositionItem = it,
                onSaveChanges = { selection ->
                    trackerManager.trackEvent(
                        ONBOARDING_CHOOSE_GP_STEP.screenName,
                        TrackEvent.CLICK_SAVE_CHANGES.eventName,
                        OnboardingChooseGPStep.selectGpDimensions(onboardingViewModel.currentTitle)
                    )
                    applySelection(selection)
                },
                onCustomize = ::openCustomizeSheet
            )
        }
    }

    override fun onToolbarReady(toolbar: OneTopBar) {
        with(toolbar) {
            setTitle(resources.getString(ResourceIds.chooseGpStepTitle))
            setAccessibilityTitle(resources.getString(ResourceIds.chooseGpStepTitle))
            // Focus is moved only after the accessibility title is set, so the focused title
            // carries the step's name.
            focusPrimaryTitleForAccessibility()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts after super.onViewCreated, when viewLifecycleOwner is available.
        initObservables()
    }
}
