/*
 * Exposes the auto-login opt-in flag backed by AutoLoginStorage, copying the older flag from the
 * persisted user the first time it is read.
 */
package autologin

import injection.config.AppScope
import app.customerform.OptInState
import app.usersession.PersistedUserDataSource
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class AutoLoginRepository(
	private val persistedUserDataSource: PersistedUserDataSource,
	private val autoLoginStorage: AutoLoginStorage
) : OptInState {

	override var isOptedIn: Boolean
	get() {
		// One-time migration of the flag from the persisted user
		if (!autoLoginStorage.isMigrationPerformed) {
			// A missing persisted user migrates as false.
			val isAutoLoginEnabled = persistedUserDataSource.persistedUser?.isAutologinActive ?: false
			autoLoginStorage.setAutoLoginEnabled(isAutoLoginEnabled)
			autoLoginStorage.setMigrationPerformed(true)
		}
		return autoLoginStorage.isAutoLoginEnabled
	}

	set(enabled) {
		// Storage also marks migration done here, so setting the flag before any read keeps the
		// persisted user's value from overwriting it.
		autoLoginStorage.setAutoLoginEnabled(enabled)
	}
}
