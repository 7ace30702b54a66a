/*
 * Serves as the app's PublicFilesRepository. Each update method tells one repository to load its
 * public files from the current environment's base URL, in the current locale tag.
 * refreshAppConfig is the main sequence: it loads the app config, then rebuilds the writable
 * settings from that config's default and per-version maps. After that, if any contextual-help
 * flag in the settings store is set, it loads the LordaTix data. Environment and language are read
 * anew on every call, so a newly saved environment or a changed locale applies to the next load.
 */
package publicfiles2

import injection.config.AppScope
import app.accountinfo.AccountInfoProvider
import app.config.SettingsStore
import app.config.WritableSettings
import app.config3.DeviceInfo
import app.faqs.FaqsRepository
import app.locale2.LanguageStore
import app.merchants.MerchantsRepository
import app.zenvevel.config.ZenveVelConfigRepository
import app.tricks.TricksRepository
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.domain.repository.publicfiles.PublicFilesRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.squareup.anvil.annotations.ContributesBinding
import lordatix.repository.LordaTixDataSource
import loadingtips.LoadingTipsRepository
import offers.list.OffersListStore
import publicfiles.rules.RulesListProvider
import segments.SegmentsRepository
import dorterel.DorteRelListRepository

@AppScope
@ContributesBinding(AppScope::class)
class PublicFilesConfigUpdater(
    private val languageRepository: LanguageStore,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val accountsInfoRepository: AccountInfoProvider,
    private val faqsRepository: FaqsRepository,
    private val loadingTipsRepository: LoadingTipsRepository,
    private val offersRepository: OffersListStore,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val rulesRepository: RulesListProvider,
    private val dorteRelRepository: DorteRelListRepository,
    private val tricksRepository: TricksRepository,
    private val userSegmentsRepository: SegmentsRepository,
    private val merchantsRepository: MerchantsRepository,
    private val staticAppConfigUpdate: WritableSettings,
    private val deviceInfoManager: DeviceInfo,
    private val lordaTixConfigurationRepository: LordaTixDataSource,
    private val staticAppConfig: SettingsStore
) : PublicFilesRepository {
    /**
     * Read on every access; the !! throws a NullPointerException when the language store returns
     * no locale tag, so every load method fails in that case.
     */
    private val language: String
        get() = languageRepository.getLocaleTag()!!

    /**
     * Re-read from the local data source on every access, giving either the stored environment or
     * the first known one.
     */
    private val publicFilesEnvironment: PublicFilesEnvironmentDTO
        get() = publicFilesLocalDataSource.getCurrentEnvironment()

    // If any is true, enable contextual help
    private fun isLordaTixEnabled() =
        staticAppConfig.getBoolean("enabledLordaTix") ||
                staticAppConfig.getBoolean("enableHelpBubbleAccount") ||
                staticAppConfig.getBoolean("enableHelpBubbleAccountTransactionDetails") ||
                staticAppConfig.getBoolean("enableHelpBubbleCards") ||
                staticAppConfig.getBoolean("enableHelpBubblePFM") ||
                staticAppConfig.getBoolean("enableHelpBubbleCardTransactionDetails") ||
                staticAppConfig.getBoolean("enableHelpBubbleSendMoney")

    /**
     * Writes each entry into the writable settings in the map's iteration order; an empty map
     * writes nothing.
     */
    private fun applyConfigMap(map: Map<String, String>) {
        for ((key, value) in map) {
            staticAppConfigUpdate.put(key, value)
        }
    }

    /**
     * Clears first so that keys from an earlier config do not survive, then puts the default map
     * and afterwards at most one version map, so version entries are written after the defaults.
     */
    override fun updateStaticConfig() {
        // ClearStaticAppConfig
        staticAppConfigUpdate.clear()

        // With no loaded data or no default map, only a matching version map, if any, is written.
        appConfigRepository.data?.defaultConfig?.let {
            applyConfigMap(it)
        }

        val versions = appConfigRepository.data?.versions
        val version = deviceInfoManager.getAppVersionName()

        // Exact match on the app version name, e.g. "4.12.0" looks up the key "4.12.0".
        val versionMap = versions?.get(version)
        if (versionMap != null) {
            applyConfigMap(versionMap)
        } else {
            // Fall back to a wildcard entry built from the version prefix
            val nextVersion = runCatching {
                // For "4.12.0" the dot is at index 1, giving "4.*"; a name with no dot gives index
                // -1, substring throws, and runCatching turns that into null so no version map is
                // applied.
                val index = version.indexOf(".")
                version.substring(0, index) + ".*"
            }.getOrNull()
            if (nextVersion != null) {
                versions?.get(nextVersion)?.let { applyConfigMap(it) }
            }
        }
    }

    override fun updateDorteRel() {
        dorteRelRepository.loadWithLanguage(
            publicFilesEnvironment.urlBase,
            language
        )
    }

    override fun updateOffers() {
        offersRepository.loadWithLanguage(
            publicFilesEnvironment.urlBase,
            language
        )
    }

    /**
     * Order matters: the config must be loaded before updateStaticConfig rebuilds the settings
     * from it, and the help flags checked below are read only after that rebuild.
     */
    override fun refreshAppConfig() {
        appConfigRepository.loadWithLanguage(
            baseUrl = publicFilesEnvironment.urlBase,
            publicLanguagePrefix = language
        )
        updateStaticConfig()

        if (isLordaTixEnabled()) {
            updateLordaTix()
        }
    }

    override fun updateZenveVelConfig() {
        zenveVelConfigRepository.loadWithLanguage(
            publicFilesEnvironment.urlBase,
            language
        )
    }

    override fun updateLoadingTips() {
        loadingTipsRepository.loadWithLanguage(
            publicFilesEnvironment.urlBase,
            language
        )
    }

    override fun updateAccountsInfo() {
        accountsInfoRepository.loadWithLanguage(
            publicFilesEnvironment.urlBase,
            language
        )
    }

    override fun updateFaqs() {
        faqsRepository.loadWithLanguage(
            publicFilesEnvironment.urlBase,
            language
        )
    }

    override fun updateRules() {
        rulesRepository.loadWithLanguage(publicFilesEnvironment.urlBase, language)
    }

    /**
     * Public, so it can be called directly as well as from refreshAppConfig when a help flag is
     * set.
     */
    fun updateLordaTix() {
        lordaTixConfigurationRepository.loadWithLanguage(publicFilesEnvironment.urlBase, language)
    }
}
