/*
 * Builds LogoutAlertExpiringViewModel for Dagger from a SessionManager provider. It resolves the
 * provider on every get() and passes the result to newInstance, which calls the view model
 * constructor; create only wraps the provider.
 */
package com.calnono.one.sessionmanager.ui.expiring

import com.calnono.one.sessionmanager.ui.SessionManager
import javax.inject.Provider
import dagger.internal.Factory

public class LogoutAlertExpiringViewModelFactory public constructor(
  private val sessionManagerProvider: Provider<SessionManager>,
) : Factory<LogoutAlertExpiringViewModel> {
  public override fun `get`(): LogoutAlertExpiringViewModel = newInstance(sessionManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(sessionManagerProvider: Provider<SessionManager>):
        LogoutAlertExpiringViewModelFactory = LogoutAlertExpiringViewModelFactory(sessionManagerProvider)

    // Constructing the view model immediately starts its countdown timer.
    @JvmStatic
    public fun newInstance(sessionManager: SessionManager): LogoutAlertExpiringViewModel =
        LogoutAlertExpiringViewModel(sessionManager)
  }
}
