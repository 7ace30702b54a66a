/*
 * Sends analytics labels, events and screen views to a Tealium instance that is created lazily on
 * the first tracking call. Each track method calls initTealium while the tealium field is null.
 * initTealium builds a TealiumConfig from the TealiumInfo account, profile and environment names,
 * registers modules on it and then creates the named instance. When any of those names is empty no
 * instance is made, so tracking calls do nothing and initialization is tried again on the next
 * call.
 */
package tealium

import android.app.Application
import analytics2.AnalyticsTracker
import app.config.SettingsStore
import app.tealium.FirebaseAnalyticsIntegration
import com.squareup.anvil.annotations.ContributesBinding
import com.tealium.core.Environment
import com.tealium.core.LogLevel
import com.tealium.core.Logger
import com.tealium.core.Tealium
import com.tealium.core.g_2
import com.tealium.core.Modules as o_2
import com.tealium.core.TealiumConfig as s_2
import injection.config.AppScope
import tealium.adidentifier.AdIdentifierExtensions
import tealium.deviceinfo.DeviceInfoModule
import tealium.events.TrackEvent
import tealium.events.TrackScreen
import tealium.lifecycle.createLifecycleFactory
import java.util.Locale

@AppScope
@ContributesBinding(AppScope::class)
class TealiumTracker(
	private val application:Application,
	private val tealiumInfo:TealiumInfo,
	private val staticAppConfig:SettingsStore
):AnalyticsTracker{

	/**
	 * Null until initTealium creates an instance; every track method checks it before use.
	 */
	private var tealium:Tealium? = null

	private fun String.toLogLevel():LogLevel {
		return LogLevel.a(this.uppercase(Locale.ROOT))
	}

	private fun initTealium(){
		val accountName = tealiumInfo.accountName
		val profileName = tealiumInfo.profileName
		val environmentName = tealiumInfo.environmentName

		// All three names must be non-empty, or no instance is created.
		val shouldTrack = accountName.isNotEmpty()
			&& profileName.isNotEmpty()
			&& environmentName.isNotEmpty()

		if(shouldTrack){
			// Environment.valueOf throws IllegalArgumentException if the upper-cased name, for
			// example "prod" becoming "PROD", matches no constant.
			val tealiumConfig = s_2(application, accountName, profileName, Environment.valueOf(environmentName.uppercase(Locale.ROOT))).apply {
				v(true)
				Logger.a_6.m(environmentName.toLogLevel())
				k().apply { add(createLifecycleFactory(o_2.a)) }
				k().apply { add(AdIdentifierExtensions.getAdIdentifier(o_2.a)) }
				f().apply { add(DeviceInfoModule.create(g_2.a)) }
				f().apply { add(com.tealium.remotecommanddispatcher.c_2.a(g_2.a)) }
			}
			//plugins
			val firebaseAnalyticsIntegration = FirebaseAnalyticsIntegration(application = application)

			// Runs with the created instance. The Firebase integration is handed over only if the
			// "enabledGA4Metrics" setting is true at that moment and the lookup returns non-null.
			val createCallback:(Tealium) -> Unit = {
				if(staticAppConfig.getBoolean("enabledGA4Metrics")){
					com.tealium.remotecommanddispatcher.c_2.b(it)?.let { remoteDispatcher ->
						remoteDispatcher.N(firebaseAnalyticsIntegration)
					}
				}
			}

			tealium = Tealium.E.e(TEALIUM_INSTANCE_NAME, tealiumConfig, createCallback)
		}
	}


	override fun trackLabel(label:String){
		if(tealium == null){
			initTealium()
		}
		tealium?.s(label)
	}

	override fun trackEvent(screenId:String, eventId:String, extraParameters:MutableMap<String, Any>){
		if(tealium == null){
			initTealium()
		}
		// Changes the caller's map and overwrites any existing "screen_name" entry, so screenId
		// "home" gives screen_name=home.
		extraParameters.put(TRACK_EVENT_SCREEN_NAME, screenId)
		tealium?.t(TrackEvent(eventId, extraParameters))
	}

	override fun trackScreenView(screenId:String, extraParameters:MutableMap<String, String>){
		if(tealium == null){
			initTealium()
		}
		extraParameters.put(TRACK_EVENT_SCREEN_NAME, screenId)
		// Every screen view is sent under the fixed label "screen_view", with the screen id
		// carried only in the parameters.
		tealium?.t(TrackScreen(TRACK_EVENT_LABEL_SCREEN_VIEW, extraParameters))
	}

	companion object {
		private const val TEALIUM_INSTANCE_NAME = "TEALIUM_INSTANCE"
		private const val TRACK_EVENT_SCREEN_NAME = "screen_name"
		private const val TRACK_EVENT_LABEL_SCREEN_VIEW = "screen_view"
	}
}
