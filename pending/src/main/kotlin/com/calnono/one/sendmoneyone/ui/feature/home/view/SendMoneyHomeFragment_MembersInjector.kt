/*
 * Writes each dependency into a SendMoneyHomeFragment instance, using one stateless static helper
 * per dependency, either by assigning a property or by calling a setter. In several helpers the
 * parameter name and the fragment member differ, so the member written, not the method name, shows
 * where a value ends up. The helpers do not depend on one another, and none of them checks its
 * argument.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.sendmoney.tracking2.SendMoneyNavigationTracker
import transferconfig.TransferFormConfig
import app.viewmodel2.ViewModelFactory

public class SendMoneyHomeFragment_MembersInjector : Marker2<SendMoneyHomeFragment> {
  companion object {
    @JvmStatic
    fun injectBottomBarConfiguration(instance: SendMoneyHomeFragment,
        bottomBarConfiguration: BottomBarConfiguration) {
      instance.bottomBarNavigator = bottomBarConfiguration
    }

    @JvmStatic
    fun injectErrorHandler(instance: SendMoneyHomeFragment, errorHandler: GlobalErrorHandler)
        {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    fun injectExternalNavigator(instance: SendMoneyHomeFragment,
        externalNavigator: NavigationCommands) {
      // The NavigationCommands value ends up in the fragment's navigator property.
      instance.navigator = externalNavigator
    }

    @JvmStatic
    fun injectImageManager(instance: SendMoneyHomeFragment, imageManager: ImageManager) {
      instance.imageManager = imageManager
    }

    @JvmStatic
    fun injectInternalNavigator(instance: SendMoneyHomeFragment,
        internalNavigator: SendMoneyFragmentNavigator) {
      // The SendMoneyFragmentNavigator is handed over through setHomeController, not through a
      // property assignment.
      instance.setHomeController(internalNavigator)
    }

    @JvmStatic
    fun injectSendMoneyConfig(instance: SendMoneyHomeFragment, sendMoneyConfig: TransferFormConfig) {
      // The TransferFormConfig is passed to setPermissionChecker.
      instance.setPermissionChecker(sendMoneyConfig)
    }

    @JvmStatic
    fun injectSendMoneyTracker(instance: SendMoneyHomeFragment,
        sendMoneyTracker: SendMoneyNavigationTracker) {
      // The SendMoneyNavigationTracker is passed to setNavigationHandler.
      instance.setNavigationHandler(sendMoneyTracker)
    }

    @JvmStatic
    fun injectStaticAppConfig(instance: SendMoneyHomeFragment, staticAppConfig: SettingsStore)
        {
      // The SettingsStore is stored as featureToggles.
      instance.featureToggles = staticAppConfig
    }

    @JvmStatic
    fun injectStaticFeatureFlags(instance: SendMoneyHomeFragment,
        staticFeatureFlags: FeatureFlagReader) {
      // The FeatureFlagReader is stored in customerProfile.
      instance.customerProfile = staticFeatureFlags
    }

    @JvmStatic
    fun injectStringLoader(instance: SendMoneyHomeFragment, stringLoader: LocalizedStrings) {
      // The LocalizedStrings value is stored as resourceProvider.
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    fun injectToolbarManager(instance: SendMoneyHomeFragment, toolbarManager: OneTopBarManager)
        {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    fun injectTrackerManager(instance: SendMoneyHomeFragment, trackerManager: AnalyticsTracker)
        {
      // The AnalyticsTracker is passed to setAnalyticsTracker.
      instance.setAnalyticsTracker(trackerManager)
    }

    @JvmStatic
    fun injectViewModelFactory(instance: SendMoneyHomeFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
