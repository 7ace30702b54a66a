/*
 * Keeps two values that callers set and read back, a public-files language and a force-update
 * flag, and turns each update call into one load request on a single repository. Those load
 * requests use the base URL of the current environment and the current locale tag. Both are
 * computed properties read from their sources on every call, so a newly saved environment or
 * locale is used from the next update without rebuilding this object. The stored language is a
 * separate value from the locale tag sent with the requests.
 */
package app.publicfiles

import termsconditions.TermsAndConditionsRepository
import injection.config.AppScope
import transfersettings.TransferSettingsRepository
import publicfiles2.PublicFilesLocalDataSource
import app.ribbon.RibbonAndWhatsNewRepository
import com.calnono.one.data.feature.publicfiles.dto.PublicFilesEnvironmentDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.squareup.anvil.annotations.ContributesBinding
import cookiespolicy.CookiesPolicyDataSource
import publicfilesupdate.PublicFilesUpdater
import app.locale2.LanguageStore
import phoneprefix.PhoneNumberPrefixDataSource
import privacypolicy.PrivacyPolicyRepository
import webview.operative.GarraTraOptionsCache

@AppScope
@ContributesBinding(scope = AppScope::class)
class PublicFilesUpdateManager(
    private val languageRepository: LanguageStore,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val garraTraOptionRepository: GarraTraOptionsCache,
    private val transferSettingsRepository: TransferSettingsRepository,
    private val termsAndConditionsRepository: TermsAndConditionsRepository,
    private val phoneNumberPrefixRepository: PhoneNumberPrefixDataSource,
    private val privacyPolicyConfigRepository: PrivacyPolicyRepository,
    private val cookiesPolicyConfigRepository: CookiesPolicyDataSource,
    private val ribbonAndWhatsNewConfigRepository: RibbonAndWhatsNewRepository
) : PublicFilesUpdater {

    /**
     * Custom getter with no backing field: each update call asks the language store again, so a
     * locale change takes effect on the next call.
     */
    private val languageCode: String
        get() = languageRepository.getLocaleTag()

    /**
     * Also re-read on every access, so after the stored current environment changes, the next
     * update loads from the new base URL.
     */
    private val environment: PublicFilesEnvironmentDTO
        get() = publicFilesLocalDataSource.getCurrentEnvironment()

    /**
     * Starts false and changes only through setForcePublicFilesUpdate; this class never reads it
     * except to return it from the getter.
     */
    private var forcePublicFilesUpdate: Boolean = false

    /**
     * Set once from appLanguage() when the object is built; later changes to the app language do
     * not reach it unless setPublicFilesLanguage is called.
     */
    private var publicFilesLanguage: String = appLanguage()

    private fun appLanguage(): String {
        val language: AppLanguage? = languageRepository.appLanguage
        // A null app language gives an empty string rather than null.
        return language?.language.orEmpty()
    }

    override fun getPublicFilesLanguage(): String = publicFilesLanguage

    override fun getForcePublicFilesUpdate(): Boolean = forcePublicFilesUpdate

    override fun setPublicFilesLanguage(publicFilesLanguage: String) {
        this.publicFilesLanguage = publicFilesLanguage
    }

    override fun setForcePublicFilesUpdate(forcePublicFilesUpdate: Boolean) {
        this.forcePublicFilesUpdate = forcePublicFilesUpdate
    }

    override fun updateTermsAndConditions() {
        // Each update method reads the environment first and the locale tag second, both fresh for
        // this call.
        termsAndConditionsRepository.loadWithLanguage(environment.urlBase, languageCode)
    }

    override fun updatePrivacyPolicy() {
        privacyPolicyConfigRepository.loadWithLanguage(environment.urlBase, languageCode)
    }

    override fun updateCookiesPolicy() {
        cookiesPolicyConfigRepository.loadWithLanguage(environment.urlBase, languageCode)
    }

    override fun updatePhoneNumberPrefixes() {
        phoneNumberPrefixRepository.loadWithLanguage(environment.urlBase, languageCode)
    }

    override fun updateGarraTraOptions() {
        garraTraOptionRepository.loadWithLanguage(environment.urlBase, languageCode)
    }

    override fun updateTransferSettings() {
        transferSettingsRepository.loadWithLanguage(environment.urlBase, languageCode)
    }

    override fun updateRibbonAndWhatsNew() {
        // Unlike the other update methods, this one passes only the base URL and sends no
        // language.
        ribbonAndWhatsNewConfigRepository.load(environment.urlBase)
    }
}
