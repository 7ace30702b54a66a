/*
 * Keeps the auto-login flag and a migration marker as booleans in one private SharedPreferences
 * file (mode 0), both reading false until written.
 */
package autologin

import android.content.Context
import injection.config.AppScope
@AppScope
class AutoLoginStorage(
	private val context: Context
) {
	val isAutoLoginEnabled: Boolean
		get() = context.getSharedPreferences("AutoLoginStorage.AUTO_LOGIN_PREFS_KEY", 0)
			.getBoolean("AutoLoginStorage.AUTO_LOGIN_ENABLED", false)

	val isMigrationPerformed: Boolean
		get() = context.getSharedPreferences("AutoLoginStorage.AUTO_LOGIN_PREFS_KEY", 0)
			.getBoolean("AutoLoginStorage.AUTO_LOGIN_MIGRATION", false)

	/**
	 * Any explicit write marks migration done first, so AutoLoginRepository's one-time copy from
	 * the persisted user never runs afterwards; apply updates memory at once and writes to disk in
	 * the background.
	 */
	fun setAutoLoginEnabled(enabled: Boolean) {
		setMigrationPerformed(true)
		context.getSharedPreferences("AutoLoginStorage.AUTO_LOGIN_PREFS_KEY", 0)
			.edit()
			.putBoolean("AutoLoginStorage.AUTO_LOGIN_ENABLED", enabled)
			.apply()
	}

	fun setMigrationPerformed(performed: Boolean) {
		context.getSharedPreferences("AutoLoginStorage.AUTO_LOGIN_PREFS_KEY", 0)
			.edit()
			.putBoolean("AutoLoginStorage.AUTO_LOGIN_MIGRATION", performed)
			.apply()
	}
}
