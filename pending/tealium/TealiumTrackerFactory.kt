/*
 * Builds TealiumTracker instances from three providers. create only wraps the providers. Each
 * get() reads all three providers and passes them to newTracker, which calls the constructor.
 * Nothing is cached here, so every get() returns a new tracker.
 */
package tealium

import android.app.Application
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory

class TealiumTrackerFactory(
	private val applicationProvider:Provider<Application>,
	private val tealiumInfoProvider:Provider<TealiumInfo>,
	private val staticAppConfigProvider:Provider<SettingsStore>
):Factory<TealiumTracker> {
	override fun get():TealiumTracker{
		return Companion.newTracker(applicationProvider.get(), tealiumInfoProvider.get(), staticAppConfigProvider.get())
	}

	companion object {
		@JvmStatic
		fun create(applicationProvider:Provider<Application>, tealiumInfoProvider:Provider<TealiumInfo>, staticAppConfigProvider:Provider<SettingsStore>):TealiumTrackerFactory {
			return TealiumTrackerFactory(applicationProvider, tealiumInfoProvider, staticAppConfigProvider)
		}

		@JvmStatic
		fun newTracker(application:Application, tealiumInfo:TealiumInfo, staticAppConfig:SettingsStore):TealiumTracker {
			return TealiumTracker(application, tealiumInfo, staticAppConfig)
		}
	}
}
