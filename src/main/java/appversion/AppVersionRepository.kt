/*
 * Builds the app version state and per-version changelogs from app info data that is loaded for
 * the current app language. loadAppInfo reloads through the loader only when the language has
 * changed, and caches the result together with that language. versionKeys holds the data's keys
 * sorted newest-first, and both state and getNamedStates read entries in that order.
 */
package appversion

import injection.config.AppScope
import kotlin.Lazy
import app.config3.DeviceInfo
import app.info.AppInfoLoader
import app.locale2.LanguageStore
import app.update3.AppInfoModel
import app.update3.AppVersionState
import app.ui.state2.StateContainer
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import com.squareup.anvil.annotations.ContributesBinding
import kotlin.collections.LinkedHashMap
import kotlin.lazy
import publicfiles2.PublicFilesLocalDataSource

@AppScope
@ContributesBinding(AppScope::class)
class AppVersionRepository(
    private val deviceInfoManager: DeviceInfo,
    private val appInfoRepository: AppInfoLoader,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val languageRepository: LanguageStore,
    private val appName: CharSequence,
) : StateContainer {

    private var cachedAppInfo: AppInfoListDTO? = null
    private var cachedLanguage: AppLanguage? = null
    /**
     * This is computed once, on first access, so later language reloads do not change the key set
     * or its order. It is empty when no data could be loaded.
     */
    private val versionKeys by lazy { loadAppInfo()?.keys?.sortedWith(VersionComparator).orEmpty() }

    private fun loadAppInfo(): AppInfoListDTO? {
        // A null cachedLanguage forces the first load; after that, a reload happens only when
        // appLanguage differs. The loader's data property is read right after loadWithLanguage
        // returns.
        if (cachedLanguage == null || cachedLanguage != languageRepository.appLanguage) {
            appInfoRepository.loadWithLanguage(publicFilesLocalDataSource.getCurrentEnvironment().urlBase, languageRepository.getLocaleTag().orEmpty())
            cachedLanguage = languageRepository.appLanguage
            cachedAppInfo = appInfoRepository.data
        }
        return cachedAppInfo
    }

    override val state: AppVersionState
        get() {
            // Because the keys are sorted newest-first, the head is the latest version. An empty
            // key list gives an empty latest version and an empty minimum version.
            val newestVersion = versionKeys.firstOrNull().orEmpty()
            val minimumSupportedVersion = loadAppInfo()?.get(newestVersion)?.minVersion.orEmpty()
            return AppVersionState(
                androidVersion = deviceInfoManager.getOsVersion(),
                minimumSupportedVersion = minimumSupportedVersion,
                latestVersion = newestVersion,
                currentVersion = deviceInfoManager.getAppVersionName(),
                app = appName.toString()
            )
        }

    /**
     * The LinkedHashMap keeps insertion order, so entries follow versionKeys newest-first. A
     * version with no changelog maps to an empty one.
     */
    override fun getNamedStates(): LinkedHashMap<String, AppInfoModel> = LinkedHashMap<String, AppInfoModel>().apply {
        versionKeys.forEach {
            put(it, AppInfoModel(it, loadAppInfo()?.get(it)?.changeLog.orEmpty()))
        }
    }
}
