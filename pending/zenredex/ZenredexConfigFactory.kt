/*
 * Dagger factory for PolandZenredexConfig. It holds one Provider per constructor dependency, and
 * on each get it resolves all of them and passes the values to newConfig. create only wraps the
 * providers, so nothing is built until get is called.
 */
package zenredex

import app.config3.DeviceInfo
import javax.inject.Provider
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

/**
 * Every field is a Provider, so dependencies are resolved once per get call rather than when the
 * factory is constructed.
 */
class ZenredexConfigFactory(
	private val sessionLocalDataSource: Provider<PolandSessionState>,
	private val buildType: Provider<String>,
	private val deviceInfoManager: Provider<DeviceInfo>,
	private val userPrefsLocalDataSource: Provider<UserSessionStore>,
	private val languageRepository: Provider<LanguageStore>
) : Factory<PolandZenredexConfig> {
	companion object {
		@JvmStatic
		fun create(
			sessionLocalDataSource: Provider<PolandSessionState>,
			buildType: Provider<String>,
			deviceInfoManager: Provider<DeviceInfo>,
			userPrefsLocalDataSource: Provider<UserSessionStore>,
			languageRepository: Provider<LanguageStore>
		) = ZenredexConfigFactory(
			sessionLocalDataSource,
			buildType,
			deviceInfoManager,
			userPrefsLocalDataSource,
			languageRepository
		)

		/**
		 * Arguments are passed by position, so their order must match PolandZenredexConfig's
		 * constructor.
		 */
		@JvmStatic
		fun newConfig(
			sessionLocalDataSource: PolandSessionState,
			buildType: String,
			deviceInfoManager: DeviceInfo,
			userPrefsLocalDataSource: UserSessionStore,
			languageRepository: LanguageStore
		) = PolandZenredexConfig(
			sessionLocalDataSource,
			buildType,
			deviceInfoManager,
			userPrefsLocalDataSource,
			languageRepository
		)
	}

	/**
	 * Builds a new config on every call, so the build tag is recomputed each time from whatever
	 * the buildType and deviceInfoManager providers currently supply.
	 */
	override fun get() = ZenredexConfigFactory.newConfig(
		sessionLocalDataSource.get(),
		buildType.get(),
		deviceInfoManager.get(),
		userPrefsLocalDataSource.get(),
		languageRepository.get()
	)
}
