/*
 * Supplies the Polish survey configuration: fixed base and site URLs, the country code, a build
 * tag and a parameter map describing the device, language, OS and user environment. The build tag
 * is fixed at construction from the build type and version code. The customer id and parameters
 * are read again from the session, user and language stores on each access.
 */
package zenredex

import android.os.Build
import app.common.kotlin.PairFactory
import app.config3.DeviceInfo
import injection.config.AppScope
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import com.squareup.anvil.annotations.ContributesBinding
import app.garlenia.ZenredexConfig

@AppScope
@ContributesBinding(
	scope = AppScope::class,
	boundType = ZenredexConfig::class
)
class PolandZenredexConfig(
	private val sessionLocalDataSource: PolandSessionState,
	buildType: String,
	private val deviceInfoManager: DeviceInfo,
	private val userPrefsLocalDataSource: UserSessionStore,
	private val languageRepository: LanguageStore
) : ZenredexConfig {
	override val baseUrl = "https://surveys.example/PL/opi/"

	// Release-like build types are all reported as production.
	private val productionType: String = if (PROD_BUILD_TYPES.contains(buildType)) {
		"PROD"
	} else {
		buildType
	}
	/**
	 * Computed once at construction; for example, build type release with version code 512 gives
	 * PROD_512, and staging gives staging_512.
	 */
	private val buildTag = "${productionType}_${deviceInfoManager.appVersionCode}"

	override val appVersion: String get() = buildTag

	override val countryCode: String get() = "PL"

	private val siteUrl = "https://www.bank.example/"

	override val websiteUrl: String get() = siteUrl

	/**
	 * Any exception thrown while reading the session data becomes null instead of propagating.
	 */
	override val customerId: String?
		get() = runCatching {
			sessionLocalDataSource.sessionData.authenticate.userCif.toString()
		}.getOrNull()

	/**
	 * A null carryAppVersion falls back to the bare version code, without the build-type prefix
	 * that appVersion carries. The language comes from the app language, or from the device locale
	 * when it is unmapped, formatted like pl-PL. A missing persisted user gives an empty
	 * environment.
	 */
	override fun buildParams(carryAppVersion: String?) = mapOf(
		PairFactory.pairOf("carry_appVersion", carryAppVersion ?: deviceInfoManager.appVersionCode.toString()),
		PairFactory.pairOf("carry_browser", "Chrome"),
		PairFactory.pairOf(
			"carry_language",
			languageRepository.appLanguage.toZenredexLanguage().let { "${it.language}-${it.country}" }
		),
		PairFactory.pairOf("carry_devicemodel", "${deviceInfoManager.manufacturer} ${deviceInfoManager.model}"),
		PairFactory.pairOf("carry_os", android.os.Build.DISPLAY),
		PairFactory.pairOf("carry_channel", "APP-RET"),
		PairFactory.pairOf("carry_device", "Android"),
		PairFactory.pairOf("carry_environment", userPrefsLocalDataSource.persistedUser?.environmentName ?: ""),
		PairFactory.pairOf("carry_versionos", Build.VERSION.RELEASE)
	)

	companion object {
		private val PROD_BUILD_TYPES = listOf("release", "oneapp")
	}
}
