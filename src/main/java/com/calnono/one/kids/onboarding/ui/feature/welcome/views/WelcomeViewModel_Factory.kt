/*
 * Dagger factory for a ViewModel with no dependencies: the one shared INSTANCE, which create
 * returns, builds a fresh WelcomeViewModel on every get call through newInstance.
 */
package com.calnono.one.kids.onboarding.ui.feature.welcome.views

import annotations.MethodMarker
import dagger.internal.Factory

public class WelcomeViewModel_Factory private constructor() : Factory<WelcomeViewModel> {
  override fun get(): WelcomeViewModel = newInstance()

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(): WelcomeViewModel_Factory = INSTANCE

    @JvmStatic
    @MethodMarker
    public fun newInstance(): WelcomeViewModel = WelcomeViewModel()

    @JvmField
    public val INSTANCE: WelcomeViewModel_Factory = WelcomeViewModel_Factory()
  }
}
