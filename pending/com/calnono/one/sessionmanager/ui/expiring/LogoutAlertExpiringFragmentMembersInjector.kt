/*
 * Sets the view model factory on a LogoutAlertExpiringFragment through a static helper, the
 * member-injection step that fills its lateinit viewModelFactory field.
 */
package com.calnono.one.sessionmanager.ui.expiring

import app.protection.Marker
import app.viewmodel2.ViewModelFactory

public class LogoutAlertExpiringFragmentMembersInjector public constructor() : Marker<LogoutAlertExpiringFragment> {

  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(
      `instance`: LogoutAlertExpiringFragment,
      viewModelFactory: ViewModelFactory,
    ): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
