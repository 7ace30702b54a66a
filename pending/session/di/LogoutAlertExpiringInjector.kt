/*
 * Contributes an inject method for LogoutAlertExpiringFragment to the AppScope component through
 * Anvil, so the fragment's members can be injected.
 */
package session.di

import injection.config.AppScope
import com.calnono.one.sessionmanager.ui.expiring.LogoutAlertExpiringFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface LogoutAlertExpiringInjector {
    fun inject(fragment: LogoutAlertExpiringFragment)
}
