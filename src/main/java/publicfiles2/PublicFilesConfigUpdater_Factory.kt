/*
 * Dagger Factory for PublicFilesConfigUpdater. It keeps one Provider per constructor argument; on
 * get it resolves them all and hands the instances to newInstance, which calls the constructor.
 * create only wraps the providers without resolving any of them, so no dependency is built until
 * get is called. The argument lists in get, create and newInstance mirror the constructor's
 * seventeen parameters positionally. Adding, removing or reordering a constructor parameter
 * therefore needs the same change in all three places.
 */
package publicfiles2

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.accountinfo.AccountInfoProvider
import app.config.SettingsStore
import app.config.WritableSettings
import app.config3.DeviceInfo
import app.faqs.FaqsRepository
import app.locale2.LanguageStore
import app.merchants.MerchantsRepository
import app.zenvevel.config.ZenveVelConfigRepository
import app.tricks.TricksRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import lordatix.repository.LordaTixDataSource
import loadingtips.LoadingTipsRepository
import offers.list.OffersListStore
import publicfiles.rules.RulesListProvider
import segments.SegmentsRepository
import dorterel.DorteRelListRepository

/**
 * Each field holds a Provider rather than an instance so that resolution is deferred until get,
 * and the fields follow the constructor's parameter order.
 */
class PublicFilesConfigUpdater_Factory(
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
  private val appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>,
  private val accountsInfoRepositoryProvider: Provider<AccountInfoProvider>,
  private val faqsRepositoryProvider: Provider<FaqsRepository>,
  private val loadingTipsRepositoryProvider: Provider<LoadingTipsRepository>,
  private val offersRepositoryProvider: Provider<OffersListStore>,
  private val zenveVelConfigRepositoryProvider: Provider<ZenveVelConfigRepository>,
  private val rulesRepositoryProvider: Provider<RulesListProvider>,
  private val dorteRelRepositoryProvider: Provider<DorteRelListRepository>,
  private val tricksRepositoryProvider: Provider<TricksRepository>,
  private val userSegmentsRepositoryProvider: Provider<SegmentsRepository>,
  private val merchantsRepositoryProvider: Provider<MerchantsRepository>,
  private val staticAppConfigUpdateProvider: Provider<WritableSettings>,
  private val deviceInfoManagerProvider: Provider<DeviceInfo>,
  private val lordaTixConfigurationRepositoryProvider: Provider<LordaTixDataSource>,
  private val staticAppConfigProvider: Provider<SettingsStore>
) : Factory<PublicFilesConfigUpdater> {


  /**
   * Each call resolves all seventeen providers in declaration order and builds a fresh
   * PublicFilesConfigUpdater. Whether the resolved dependencies are shared instances depends on
   * how each Provider is bound. If any provider throws, the exception propagates and no updater is
   * built.
   */
  override fun `get`(): PublicFilesConfigUpdater = newInstance(
      languageRepositoryProvider.`get`(),
      publicFilesLocalDataSourceProvider.`get`(),
      appConfigRepositoryProvider.`get`(),
      accountsInfoRepositoryProvider.`get`(),
      faqsRepositoryProvider.`get`(),
      loadingTipsRepositoryProvider.`get`(),
      offersRepositoryProvider.`get`(),
      zenveVelConfigRepositoryProvider.`get`(),
      rulesRepositoryProvider.`get`(),
      dorteRelRepositoryProvider.`get`(),
      tricksRepositoryProvider.`get`(),
      userSegmentsRepositoryProvider.`get`(),
      merchantsRepositoryProvider.`get`(),
      staticAppConfigUpdateProvider.`get`(),
      deviceInfoManagerProvider.`get`(),
      lordaTixConfigurationRepositoryProvider.`get`(),
      staticAppConfigProvider.`get`()
      )
  public companion object {
        // Only stores the given providers in a new factory; calling it triggers no dependency
        // lookups and builds nothing.
        @JvmStatic
    @MethodMarker
    fun create(
      languageRepositoryProvider: Provider<LanguageStore>,
      publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
      appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>,
      accountsInfoRepositoryProvider: Provider<AccountInfoProvider>,
      faqsRepositoryProvider: Provider<FaqsRepository>,
      loadingTipsRepositoryProvider: Provider<LoadingTipsRepository>,
      offersRepositoryProvider: Provider<OffersListStore>,
      zenveVelConfigRepositoryProvider: Provider<ZenveVelConfigRepository>,
      rulesRepositoryProvider: Provider<RulesListProvider>,
      dorteRelRepositoryProvider: Provider<DorteRelListRepository>,
      tricksRepositoryProvider: Provider<TricksRepository>,
      userSegmentsRepositoryProvider: Provider<SegmentsRepository>,
      merchantsRepositoryProvider: Provider<MerchantsRepository>,
      staticAppConfigUpdateProvider: Provider<WritableSettings>,
      deviceInfoManagerProvider: Provider<DeviceInfo>,
      lordaTixConfigurationRepositoryProvider: Provider<LordaTixDataSource>,
      staticAppConfigProvider: Provider<SettingsStore>
  ): PublicFilesConfigUpdater_Factory = PublicFilesConfigUpdater_Factory(
      languageRepositoryProvider,
      publicFilesLocalDataSourceProvider,
      appConfigRepositoryProvider,
      accountsInfoRepositoryProvider,
      faqsRepositoryProvider,
      loadingTipsRepositoryProvider,
      offersRepositoryProvider,
      zenveVelConfigRepositoryProvider,
      rulesRepositoryProvider,
      dorteRelRepositoryProvider,
      tricksRepositoryProvider,
      userSegmentsRepositoryProvider,
      merchantsRepositoryProvider,
      staticAppConfigUpdateProvider,
      deviceInfoManagerProvider,
      lordaTixConfigurationRepositoryProvider,
      staticAppConfigProvider
  )

    // Builds the updater directly from ready instances, bypassing the providers. get delegates
    // here so that construction lives in one place, and callers holding instances can use it
    // without a factory.
    @MethodMarker
    fun newInstance(
      languageRepository: LanguageStore,
      publicFilesLocalDataSource: PublicFilesLocalDataSource,
      appConfigRepository: AppConfigRepositoryImpl,
      accountsInfoRepository: AccountInfoProvider,
      faqsRepository: FaqsRepository,
      loadingTipsRepository: LoadingTipsRepository,
      offersRepository: OffersListStore,
      zenveVelConfigRepository: ZenveVelConfigRepository,
      rulesRepository: RulesListProvider,
      dorteRelRepository: DorteRelListRepository,
      tricksRepository: TricksRepository,
      userSegmentsRepository: SegmentsRepository,
      merchantsRepository: MerchantsRepository,
      staticAppConfigUpdate: WritableSettings,
      deviceInfoManager: DeviceInfo,
      lordaTixConfigurationRepository: LordaTixDataSource,
      staticAppConfig: SettingsStore
  ): PublicFilesConfigUpdater = PublicFilesConfigUpdater(
      languageRepository,
      publicFilesLocalDataSource,
      appConfigRepository,
      accountsInfoRepository,
      faqsRepository,
      loadingTipsRepository,
      offersRepository,
      zenveVelConfigRepository,
      rulesRepository,
      dorteRelRepository,
      tricksRepository,
      userSegmentsRepository,
      merchantsRepository,
      staticAppConfigUpdate,
      deviceInfoManager,
      lordaTixConfigurationRepository,
      staticAppConfig
  )
  }
}
