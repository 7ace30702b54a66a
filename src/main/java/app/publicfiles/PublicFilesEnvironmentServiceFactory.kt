/*
 * Builds PublicFilesEnvironmentService in the Dagger factory style from fourteen
 * javax.inject.Provider values. The first is the environment store; the other thirteen are the
 * repositories the service clears on a switch. get() resolves each provider and hands the results
 * to newInstance. create packs the providers into a factory. newInstance builds the service from
 * dependencies that are already resolved. Every argument list follows the service constructor's
 * parameter order. All fourteen types differ, so a misplaced argument is a compile error, not a
 * silent mix-up. Adding a repository to the service means adding it to the fields, to get(), and
 * to both companion signatures in the same position.
 */
package app.publicfiles

import app.faqs.FaqsRepository
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import lordatix.repository.LordaTixDataSource
import dagger.internal.Factory
import annotations.MethodMarker
import rendator.RendaTorDataSource
import javax.inject.Provider
import loadingtips.LoadingTipsRepository
import offers.list.OffersListStore
import zensabex.ZensaBexConfigRepository
import publicfiles.rules.RulesListProvider
import dorterel.DorteRelListRepository
import webview.operative.GarraTraOptionsCache
import transfersettings.TransferSettingsRepository
import publicfiles2.PublicFilesLocalDataSource
import app.accountinfo.AccountInfoProvider

/**
 * Holds providers rather than instances, so resolution is deferred until get() is called.
 * AppConfigRepositoryImpl is injected as a concrete class, unlike the interface-typed dependencies
 * next to it.
 */
class PublicFilesEnvironmentServiceFactory(
    private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
    private val accountsInfoRepositoryProvider: Provider<AccountInfoProvider>,
    private val appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>,
    private val faqsRepositoryProvider: Provider<FaqsRepository>,
    private val rendaTorRepositoryProvider: Provider<RendaTorDataSource>,
    private val loadingTipsRepositoryProvider: Provider<LoadingTipsRepository>,
    private val offersRepositoryProvider: Provider<OffersListStore>,
    private val zenveVelConfigRepositoryProvider: Provider<ZenveVelConfigRepository>,
    private val rulesRepositoryProvider: Provider<RulesListProvider>,
    private val dorteRelRepositoryProvider: Provider<DorteRelListRepository>,
    private val garraTraOperationRepositoryProvider: Provider<GarraTraOptionsCache>,
    private val transferSettingsRepositoryProvider: Provider<TransferSettingsRepository>,
    private val zensaBexConfigRepositoryProvider: Provider<ZensaBexConfigRepository>,
    private val lordaTixConfigurationRepositoryProvider: Provider<LordaTixDataSource>
) : Factory<PublicFilesEnvironmentService> {

    /**
     * Resolves all fourteen providers on every call and returns a new service; this factory caches
     * nothing itself.
     */
    override fun `get`(): PublicFilesEnvironmentService =
            newInstance(
      publicFilesLocalDataSourceProvider.get(),
      accountsInfoRepositoryProvider.get(),
      appConfigRepositoryProvider.get(),
      faqsRepositoryProvider.get(),
      rendaTorRepositoryProvider.get(),
      loadingTipsRepositoryProvider.get(),
      offersRepositoryProvider.get(),
      zenveVelConfigRepositoryProvider.get(),
      rulesRepositoryProvider.get(),
      dorteRelRepositoryProvider.get(),
      garraTraOperationRepositoryProvider.get(),
      transferSettingsRepositoryProvider.get(),
      zensaBexConfigRepositoryProvider.get(),
      lordaTixConfigurationRepositoryProvider.get(),
            )

    /**
     * The two helpers split construction: create works with providers, and newInstance works with
     * ready instances.
     */
    companion object {
        // @JvmStatic exposes create as a static method to Java. newInstance is not annotated, so
        // Java reaches it through Companion.
        @JvmStatic
        @MethodMarker
        fun create(
            publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
            accountsInfoRepository: Provider<AccountInfoProvider>,
            appConfigRepository: Provider<AppConfigRepositoryImpl>,
            faqsRepository: Provider<FaqsRepository>,
            rendaTorRepository: Provider<RendaTorDataSource>,
            loadingTipsRepository: Provider<LoadingTipsRepository>,
            offersRepository: Provider<OffersListStore>,
            zenveVelConfigRepository: Provider<ZenveVelConfigRepository>,
            rulesRepository: Provider<RulesListProvider>,
            dorteRelRepository: Provider<DorteRelListRepository>,
            garraTraOperationRepository: Provider<GarraTraOptionsCache>,
            transferSettingsRepository: Provider<TransferSettingsRepository>,
            zensaBexConfigRepository: Provider<ZensaBexConfigRepository>,
            lordaTixConfigurationRepository: Provider<LordaTixDataSource>
        ): PublicFilesEnvironmentServiceFactory = PublicFilesEnvironmentServiceFactory(
      publicFilesLocalDataSource,
      accountsInfoRepository,
      appConfigRepository,
      faqsRepository,
      rendaTorRepository,
      loadingTipsRepository,
      offersRepository,
      zenveVelConfigRepository,
      rulesRepository,
      dorteRelRepository,
      garraTraOperationRepository,
      transferSettingsRepository,
      zensaBexConfigRepository,
      lordaTixConfigurationRepository,
        )

        // Both get() and direct callers build the service here; the parameter order must stay
        // aligned with the PublicFilesEnvironmentService constructor.
        @MethodMarker
        fun newInstance(
            publicFilesLocalDataSource: PublicFilesLocalDataSource,
            accountsInfoRepository: AccountInfoProvider,
            appConfigRepository: AppConfigRepositoryImpl,
            faqsRepository: FaqsRepository,
            rendaTorRepository: RendaTorDataSource,
            loadingTipsRepository: LoadingTipsRepository,
            offersRepository: OffersListStore,
            zenveVelConfigRepository: ZenveVelConfigRepository,
            rulesRepository: RulesListProvider,
            dorteRelRepository: DorteRelListRepository,
            garraTraOperationRepository: GarraTraOptionsCache,
            transferSettingsRepository: TransferSettingsRepository,
            zensaBexConfigRepository: ZensaBexConfigRepository,
            lordaTixConfigurationRepository: LordaTixDataSource
        ): PublicFilesEnvironmentService = PublicFilesEnvironmentService(
      publicFilesLocalDataSource,
      accountsInfoRepository,
      appConfigRepository,
      faqsRepository,
      rendaTorRepository,
      loadingTipsRepository,
      offersRepository,
      zenveVelConfigRepository,
      rulesRepository,
      dorteRelRepository,
      garraTraOperationRepository,
      transferSettingsRepository,
      zensaBexConfigRepository,
      lordaTixConfigurationRepository,
        )
    }
}
