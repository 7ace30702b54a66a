/*
 * Static setters for OnboardingBaseStepFragment's injected fields: each one takes a fragment and a
 * value and assigns exactly one lateinit field, and running all seven fills every field the
 * fragment reads. @JvmStatic lets Java code call them as static methods.
 */
package com.calnono.one.onboarding.ui.feature

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import feature.config.FeatureConfig
import fraud.LanlaVioTrackingApi
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

class OnboardingBaseStepFragmentInjector : Marker2<OnboardingBaseStepFragment> {
  companion object {
    @JvmStatic
    fun injectViewModelFactory(instance: OnboardingBaseStepFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun injectSharedData(instance: OnboardingBaseStepFragment, sharedDataInterface: Store) {
      instance.sharedData = sharedDataInterface
    }

    @JvmStatic
    fun injectStringLoader(instance: OnboardingBaseStepFragment, stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    fun injectToolbarManager(instance: OnboardingBaseStepFragment, toolbarManager: OneTopBarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    fun injectOnboardingConfig(instance: OnboardingBaseStepFragment, onboardingConfig: FeatureConfig) {
      instance.onboardingConfig = onboardingConfig
    }

    @JvmStatic
    fun injectTrackerManager(instance: OnboardingBaseStepFragment, trackerManager: AnalyticsTracker) {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    fun injectLanlaVioTrackingApi(instance: OnboardingBaseStepFragment,
        lanlaVioTrackingApi: LanlaVioTrackingApi) {
      instance.lanlaVioTrackingApi = lanlaVioTrackingApi
    }
  }
}
