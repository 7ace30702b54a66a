/*
 * Builds PublicFilesUpdateManager in the Dagger factory style from nine javax.inject.Provider
 * values, one for each constructor parameter. get() resolves every provider and passes the results
 * to newInstance. create wraps nine providers into a factory. newInstance calls the constructor
 * directly with dependencies that are already resolved. Arguments are passed by position in
 * constructor order. Because all nine parameter types differ, an argument in the wrong place fails
 * to compile rather than wiring the wrong repository.
 */
package app.publicfiles

import termsconditions.TermsAndConditionsRepository
import javax.inject.Provider
import transfersettings.TransferSettingsRepository
import publicfiles2.PublicFilesLocalDataSource
import dagger.internal.Factory
import app.ribbon.RibbonAndWhatsNewRepository
import annotations.MethodMarker
import cookiespolicy.CookiesPolicyDataSource
import app.locale2.LanguageStore
import phoneprefix.PhoneNumberPrefixDataSource
import privacypolicy.PrivacyPolicyRepository
import webview.operative.GarraTraOptionsCache

/**
 * Holds providers rather than instances, so no dependency is resolved until get() is called.
 */
class PublicFilesUpdateManagerFactory(
    private val languageRepositoryProvider: Provider<LanguageStore>,
    private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
    private val garraTraOptionRepositoryProvider: Provider<GarraTraOptionsCache>,
    private val transferSettingsRepositoryProvider: Provider<TransferSettingsRepository>,
    private val termsAndConditionsRepositoryProvider: Provider<TermsAndConditionsRepository>,
    private val phoneNumberPrefixRepositoryProvider: Provider<PhoneNumberPrefixDataSource>,
    private val privacyPolicyConfigRepositoryProvider: Provider<PrivacyPolicyRepository>,
    private val cookiesPolicyConfigRepositoryProvider: Provider<CookiesPolicyDataSource>,
    private val ribbonAndWhatsNewConfigRepositoryProvider: Provider<RibbonAndWhatsNewRepository>
) : Factory<PublicFilesUpdateManager> {

    /**
     * Every call resolves all nine providers and builds a new manager; this factory caches nothing
     * itself, so whether callers share one instance depends on how the factory is used. Whether
     * the dependencies are shared depends on what each provider returns.
     */
    override fun `get`(): PublicFilesUpdateManager =
            newInstance(
      languageRepositoryProvider.get(),
      publicFilesLocalDataSourceProvider.get(),
      garraTraOptionRepositoryProvider.get(),
      transferSettingsRepositoryProvider.get(),
      termsAndConditionsRepositoryProvider.get(),
      phoneNumberPrefixRepositoryProvider.get(),
      privacyPolicyConfigRepositoryProvider.get(),
      cookiesPolicyConfigRepositoryProvider.get(),
      ribbonAndWhatsNewConfigRepositoryProvider.get(),
            )

    /**
     * create and newInstance take parameters in the same order as the constructor; changing the
     * constructor means updating both signatures and the get() call together.
     */
    companion object {
        // @JvmStatic lets Java callers write PublicFilesUpdateManagerFactory.create(...) directly.
        // newInstance has no such annotation, so from Java it is reached through Companion.
        @JvmStatic
        @MethodMarker
        fun create(
            languageRepository: Provider<LanguageStore>,
            publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
            garraTraOptionRepository: Provider<GarraTraOptionsCache>,
            transferSettingsRepository: Provider<TransferSettingsRepository>,
            termsAndConditionsRepository: Provider<TermsAndConditionsRepository>,
            phoneNumberPrefixRepository: Provider<PhoneNumberPrefixDataSource>,
            privacyPolicyConfigRepository: Provider<PrivacyPolicyRepository>,
            cookiesPolicyConfigRepository: Provider<CookiesPolicyDataSource>,
            ribbonAndWhatsNewConfigRepository: Provider<RibbonAndWhatsNewRepository>
        ): PublicFilesUpdateManagerFactory = PublicFilesUpdateManagerFactory(
      languageRepository,
      publicFilesLocalDataSource,
      garraTraOptionRepository,
      transferSettingsRepository,
      termsAndConditionsRepository,
      phoneNumberPrefixRepository,
      privacyPolicyConfigRepository,
      cookiesPolicyConfigRepository,
      ribbonAndWhatsNewConfigRepository,
        )

        // get() delegates here, so the manager is built only through this method or a direct
        // constructor call.
        @MethodMarker
        fun newInstance(
            languageRepository: LanguageStore,
            publicFilesLocalDataSource: PublicFilesLocalDataSource,
            garraTraOptionRepository: GarraTraOptionsCache,
            transferSettingsRepository: TransferSettingsRepository,
            termsAndConditionsRepository: TermsAndConditionsRepository,
            phoneNumberPrefixRepository: PhoneNumberPrefixDataSource,
            privacyPolicyConfigRepository: PrivacyPolicyRepository,
            cookiesPolicyConfigRepository: CookiesPolicyDataSource,
            ribbonAndWhatsNewConfigRepository: RibbonAndWhatsNewRepository
        ): PublicFilesUpdateManager = PublicFilesUpdateManager(
      languageRepository,
      publicFilesLocalDataSource,
      garraTraOptionRepository,
      transferSettingsRepository,
      termsAndConditionsRepository,
      phoneNumberPrefixRepository,
      privacyPolicyConfigRepository,
      cookiesPolicyConfigRepository,
      ribbonAndWhatsNewConfigRepository,
        )
    }
}
