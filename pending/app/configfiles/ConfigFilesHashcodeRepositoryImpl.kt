/*
 * Tells callers where each configuration file lives. Folder and file names come from the private
 * constants, the language folder from the current locale tag, and the base URL from the current
 * environment of the local data source. isUpdateNeeded decides whether a file must be downloaded
 * again by comparing the remote hash list held by the BeforeLoginFilesLoader with a timestamp
 * saved in DateRepository. The same loader is also handed to DataSourceHolder. reloadHashcodes
 * asks it to fetch the list again. While its get() returns null, every file counts as needing an
 * update.
 */
package app.configfiles

import app.datasource.DataSourceHolder
import app.locale2.LanguageStore
import app.logging4.Logger2
import app.publicfiles.providers.BeforeLoginFilesLoader
import com.calnono.one.domain.common.extension.sha256
import com.squareup.anvil.annotations.ContributesBinding
import config.endpoint.SanPathProvider
import injection.config.AppScope
import domain.configfiles.ConfigFilesHashcodeRepository
import publicfiles.DateRepository
import publicfiles2.PublicFilesLocalDataSource
import publicfiles.mapping.PublicFile
import java.util.Date

@ContributesBinding(boundType = ConfigFilesHashcodeRepository::class, scope = AppScope::class)
class ConfigFilesHashcodeRepositoryImpl(
    private val configFilesHashcodeDataSource: BeforeLoginFilesLoader,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val languageRepository: LanguageStore,
    private val polandOffersDataSourceConfig: SanPathProvider,
    private val repository: DateRepository
) : DataSourceHolder<List<PublicFile>>(
    configFilesHashcodeDataSource
), ConfigFilesHashcodeRepository {

    /**
     * The locale tag is read on every access, so a language change shows up in getLanguageFolder
     * without rebuilding the repository.
     */
    private val language: String
        get() = languageRepository.localeTag

    override fun getOffersFileName(): String = OFFERS_FILENAME

    override fun getTermsConditionsFileName(): String = TERMS_CONDITIONS_FILENAME

    override fun getOffersFolder(): String = DEFAULT_BASE_PATH

    override fun getRulesFileName(): String = RULES_FILENAME

    override fun getRulesFolder(): String = DEFAULT_BASE_PATH

    override fun getZenveVelFolder(): String = DEFAULT_BASE_PATH

    override fun getZenveVelConfigFileName(): String = PULL_OFFERS_FILENAME

    override fun getPrivacyPolicyFileName(): String = PRIVACY_POLICY_FILENAME

    override fun getHelpFolder(): String = DEFAULT_BASE_PATH

    override fun getLoadingFolder(): String = DEFAULT_BASE_PATH

    override fun getLanguageFolder(): String = language

    /**
     * currentEnvironment is read on each call, so the base URL follows environment switches.
     */
    override fun getBaseUrl(): String = publicFilesLocalDataSource.currentEnvironment.urlBase

    override fun getCookiesPolicyFileName(): String = COOKIES_POLICY_FILENAME

    override fun getCookiesFolder(): String = DEFAULT_BASE_PATH

    override fun getLoadingTipsFileName(): String = LOADING_TIPS_FILENAME

    override fun getLoadingTipsFolder(): String = DEFAULT_BASE_PATH

    override fun getPolandOffersPath(): String = polandOffersDataSourceConfig.getKey()

    override fun getGarraTraFolder(): String = DEFAULT_BASE_PATH

    /**
     * Version 3 is written in directly rather than using VERSION_CODE, producing
     * "operative_web_optionsV3.json".
     */
    override fun getGarraTraOptionsFileName(): String =
        "operative_web_options${VERSION_LABEL}3$EXTENSION_JSON"

    override fun getTransfersFolder(): String = DEFAULT_BASE_PATH

    override fun getTransfersSettingsFileName(): String = TRANSFERS_SETTINGS_FILENAME

    /**
     * Builds "sepa_infoV2.json", again with its own version number instead of VERSION_CODE.
     */
    override fun getDorteRelFileName(): String = "sepa_info${VERSION_LABEL}2$EXTENSION_JSON"

    override fun getSepaFolder(): String = DEFAULT_BASE_PATH

    /**
     * The lookup key is the SHA-256 of fileDomain and filePath joined with no separator. The
     * result defaults to true: a null list, zero or several matching entries (singleOrNull gives
     * null for both), a null remote timestamp or no saved local timestamp all return true. Because
     * every early exit is true, forcePublicFilesUpdate set to true always yields true.
     */
    override fun isUpdateNeeded(
        fileDomain: String,
        filePath: String,
        forcePublicFilesUpdate: Boolean
    ): Boolean {
        val files = configFilesHashcodeDataSource.get()
        var updateNeeded = true
        if (files != null) {
            val fileHash = (fileDomain + filePath).sha256()
            val fileInfo = files.singleOrNull { it.hash == fileHash }
            if (fileInfo != null) {
                // The remote timestamp is treated as seconds and the local one as milliseconds.
                // For example, remote 1700000000 becomes 1700000000000 ms. Against a saved
                // 1699999999000, newDate is later, so an update is needed.
                val fileTimestamp = fileInfo.timestamp?.toLong() ?: return updateNeeded
                val localFileTimeStamp = repository.get(fileDomain + filePath) ?: return updateNeeded
                val newDate = Date(fileTimestamp * 1000)
                val savedDate = Date(localFileTimeStamp)
                // after is strict, so equal timestamps give false unless the update is forced.
                updateNeeded = newDate.after(savedDate) || forcePublicFilesUpdate
                Logger2.logError(
                    "ConfigFilesHashcodeRepositoryImpl",
                    "file: $filePath net: $newDate ($fileTimestamp), local: $savedDate ($localFileTimeStamp), is update needed? $updateNeeded"
                )
            }
        }
        return updateNeeded
    }

    override fun getNewArchitectureFolder(): String = NEW_ARCHITECTURE_BASE_PATH

    override fun getRibbonFolder(): String = DEFAULT_BASE_PATH

    /**
     * isUpdateNeeded reads whatever the loader's get() returns at the moment it is called, so
     * results reflect this reload only once the loader holds the new list.
     */
    override fun reloadHashcodes() {
        configFilesHashcodeDataSource.loadFromUrlBase()
    }

    override fun getRibbonFileName(): String = RIBBON_FILENAME

    override fun getAccountsFileName(): String = ACCOUNTS_FILENAME

    override fun getAccountsFolder(): String = DEFAULT_BASE_PATH

    override fun getFaqsFolder(): String = DEFAULT_BASE_PATH

    override fun getFaqsFileName(): String = FAQS_FILENAME

    override fun getPhonePrefixFileName(): String = "phonePrefix$EXTENSION_JSON"

    override fun getAppConfigFileName(): String = APP_CONFIG_FILENAME

    /**
     * Versioned names are built as base name, "V", VERSION_CODE and extension; for example,
     * "offers" becomes "offersV4.xml". Every folder getter except getNewArchitectureFolder and
     * getLanguageFolder returns DEFAULT_BASE_PATH.
     */
    private companion object {
        const val EXTENSION_XML = ".xml"
        const val EXTENSION_JSON = ".json"
        const val VERSION_LABEL = "V"
        const val VERSION_CODE = "4"
        const val OFFERS_FILENAME =
            "offers$VERSION_LABEL$VERSION_CODE$EXTENSION_XML"
        const val RULES_FILENAME =
            "rules$VERSION_LABEL$VERSION_CODE$EXTENSION_XML"
        const val PULL_OFFERS_FILENAME =
            "pull_offers_config$VERSION_LABEL$VERSION_CODE$EXTENSION_JSON"
        const val LOADING_TIPS_FILENAME = "loadingTips$EXTENSION_JSON"
        const val DEFAULT_BASE_PATH = "apps/SAN/"
        const val NEW_ARCHITECTURE_BASE_PATH = "apps/newArq/android/"
        const val TERMS_CONDITIONS_FILENAME = "terms_conditions$EXTENSION_JSON"
        const val PRIVACY_POLICY_FILENAME = "privacy_policy$EXTENSION_JSON"
        const val COOKIES_POLICY_FILENAME = "cookies_policy$EXTENSION_JSON"
        const val TRANSFERS_SETTINGS_FILENAME = "transfersSettings$EXTENSION_JSON"
        const val RIBBON_FILENAME = "ribbon_and_whatsNew$EXTENSION_JSON"
        /**
         * Resolves to "accountsInfo.xml" and carries no version label.
         */
        const val ACCOUNTS_FILENAME =
            "accounts${"Info"}$EXTENSION_XML"
        const val FAQS_FILENAME = "faqs$EXTENSION_JSON"
        const val APP_CONFIG_FILENAME = "app_config_v2$EXTENSION_JSON"
    }
}
