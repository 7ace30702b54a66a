/*
 * Writes each dependency of an OnboardingLoginFragment straight into the matching property of a
 * given fragment instance. The companion helpers are independent setters with no checks: each one
 * overwrites whatever value the property held, and each must run before the fragment code that
 * reads that property.
 */
package com.calnono.one.pl.login.ui.features.onboarding

import app.login.flow.LoginFragmentNavigator
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import config.CoreConfig
import dagger.MembersInjector

class OnboardingLoginFragmentMembersInjector : MembersInjector<OnboardingLoginFragment> {

  companion object {
    @JvmStatic
    fun injectCoreConfig(instance: OnboardingLoginFragment, coreConfig: CoreConfig) {
      instance.coreConfig = coreConfig
    }

    @JvmStatic
    fun injectInternalNavigator(instance: OnboardingLoginFragment, internalNavigator: LoginFragmentNavigator) {
      instance.internalNavigator = internalNavigator
    }

    @JvmStatic
    fun injectToolbarManager(instance: OnboardingLoginFragment, toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    fun injectTrackerManager(instance: OnboardingLoginFragment, trackerManager: AnalyticsTracker) {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    fun injectViewModelFactory(instance: OnboardingLoginFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
