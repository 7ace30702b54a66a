/*
 * Supplies eight dependencies to a RealTimeOfferInterstitialFragment through static companion
 * functions. Seven assign a property directly, and one goes through a setter method. Nothing here
 * enforces an order between calls. Several targets are named differently from their parameters, so
 * each function body is the only reliable map from dependency type to fragment member.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

import analytics2.AnalyticsTracker
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.TextFormatter
import injection2.Marker2
import lanvodex.action.RealTimeOfferActionHandler

public class RealTimeOfferInterstitialFragmentMembersInjector : Marker2<RealTimeOfferInterstitialFragment> {
  public companion object {
    @JvmStatic
    public fun injectRtoActionHandler(instance: RealTimeOfferInterstitialFragment,
        rtoActionHandler: RealTimeOfferActionHandler) {
      instance.actionHandler = rtoActionHandler
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: RealTimeOfferInterstitialFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectErrorHandler(instance: RealTimeOfferInterstitialFragment,
        errorHandler: GlobalErrorHandler) {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    public fun injectTrackerManager(instance: RealTimeOfferInterstitialFragment,
        trackerManager: AnalyticsTracker) {
      instance.analyticsTracker = trackerManager
    }

    @JvmStatic
    public fun injectImageManager(instance: RealTimeOfferInterstitialFragment,
        imageManager: ImageManager) {
      instance.imageManager = imageManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: RealTimeOfferInterstitialFragment,
        stringLoader: LocalizedStrings) {
      // A LocalizedStrings instance is stored in textFormatter, a different property from
      // amountFormatter below.
      instance.textFormatter = stringLoader
    }

    @JvmStatic
    public fun injectStaticAppConfig(instance: RealTimeOfferInterstitialFragment,
        staticAppConfig: SettingsStore) {
      // This is the one call made through a method, setFileLoader, rather than a property
      // assignment, so any logic in that method runs during injection.
      instance.setFileLoader(staticAppConfig)
    }

    @JvmStatic
    public fun injectTextDecorator(instance: RealTimeOfferInterstitialFragment,
        textDecorator: TextFormatter) {
      // The TextFormatter passed as textDecorator is assigned to amountFormatter.
      instance.amountFormatter = textDecorator
    }
  }
}
