/*
 * Supplies the realtime offer sample fragment's three dependencies by writing each one straight
 * into its matching property on the given instance. Each helper sets exactly one property and
 * returns nothing, so they can be called in any order.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import annotations.MethodMarker
import app.helloworld.navigation.HelloWorldNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import dagger.MembersInjector

public class RealTimeOfferSampleFragmentMembersInjector : MembersInjector<RealTimeOfferSampleFragment> {
  public companion object {
    @JvmStatic
    @MethodMarker
    public fun injectHelloWorldNavigator(instance: RealTimeOfferSampleFragment,
        helloWorldNavigator: HelloWorldNavigator): Unit {
      instance.helloWorldNavigator = helloWorldNavigator
    }

    @JvmStatic
    @MethodMarker
    public fun injectStringLoader(instance: RealTimeOfferSampleFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    @MethodMarker
    public fun injectViewModelFactory(instance: RealTimeOfferSampleFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
