/*
 * Holds a static helper that writes a given navigator straight into a ComposeSamplesFragment's
 * field; JvmStatic exposes it as a plain static method on the class.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import annotations.MethodMarker
import injection2.Marker2
import app.helloworld.navigation.HelloWorldNavigator

class ComposeSamplesFragmentMembersInjector : Marker2<ComposeSamplesFragment> {

  companion object {
    @JvmStatic
    @MethodMarker
    fun injectHelloWorldNavigator(instance: ComposeSamplesFragment, helloWorldNavigator:
        HelloWorldNavigator) {
      instance.helloWorldNavigator = helloWorldNavigator
    }
  }
}
