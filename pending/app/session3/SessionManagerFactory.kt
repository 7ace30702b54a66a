/*
 * Produces LoginRepositoryImpl objects for the Dagger graph from twenty dependencies, each held as
 * a javax.inject.Provider. get() resolves all twenty in constructor order and passes them to
 * Creator.build, which invokes the LoginRepositoryImpl constructor. Creator.create just packages
 * the providers into a new factory and defers every lookup until get(). No instance is cached, so
 * each get() call constructs a new LoginRepositoryImpl.
 */
package app.session3

import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState
import annotations.MethodMarker
import valrito.GartaVoProvider
import valrito.GartaVoStore
import app.login.remote.LoginRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import app.session9.UserSession
import lordatix.network.UsernameFormatListener
import app.analytics.customer.UserIdentifier
import app.gartavo.signing.ObbeLioSigner
import com.calnono.one.locale.ui.LocaleManager
import termsconditions.TermsAndConditionsCache
import app.locale2.LanguageStore
import app.usersession.PersistedUserDataSource
import hw.PinCryptoService
import certificate.EncryptionKeyProvider
import app.config3.DeviceInfo
import app.ribbon.RibbonAndWhatsNewDataSource
import app.whatsnew.RibbonInfoMapper
import app.session6.SessionStateHolder
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * Implements Factory<LoginRepositoryImpl>, so callers of this factory receive a
 * LoginRepositoryImpl. Parameters are matched by type, not by name: demoDataSource carries a
 * UserSession, coreDemoDataSource a UsernameFormatListener, dynatraceDataSource a UserIdentifier,
 * confirmChallenge an ObbeLioSigner and polandUserKeyProvider a PinCryptoService. Rely on the
 * types when rewiring.
 */
class SessionManagerFactory(
    private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val gartaVoProvider: Provider<GartaVoProvider>,
  private val gartaVoSetter: Provider<GartaVoStore>,
  private val loginRemoteDataSource: Provider<LoginRepository>,
  private val appConfigRepository: Provider<AppConfigRepositoryImpl>,
  private val demoDataSource: Provider<UserSession>,
  private val coreDemoDataSource: Provider<UsernameFormatListener>,
  private val dynatraceDataSource: Provider<UserIdentifier>,
  private val confirmChallenge: Provider<ObbeLioSigner>,
  private val localeManager: Provider<LocaleManager>,
  private val termsAndConditionsVersionProvider: Provider<TermsAndConditionsCache>,
  private val languageRepository: Provider<LanguageStore>,
  private val persistedUserDataSource: Provider<PersistedUserDataSource>,
  private val polandUserKeyProvider: Provider<PinCryptoService>,
  private val encryptionKeyProvider: Provider<EncryptionKeyProvider>,
  private val deviceInfoManager: Provider<DeviceInfo>,
  private val ribbonAndWhatsNewConfigDataSource: Provider<RibbonAndWhatsNewDataSource>,
  private val ribbonInfoMapper: Provider<RibbonInfoMapper>,
  private val loginStateRepository: Provider<SessionStateHolder>,
  private val timeManager: Provider<TimeManager>,
) : Factory<LoginRepositoryImpl> {
  /**
   * A single call performs twenty provider lookups, in the same order as the constructor
   * parameters, before the repository is built. If any one provider throws, no repository is
   * produced and the exception propagates to the caller.
   */
  override fun get(): LoginRepositoryImpl =
      Creator.build(
          sessionLocalDataSource.get(),
          gartaVoProvider.get(),
          gartaVoSetter.get(),
          loginRemoteDataSource.get(),
          appConfigRepository.get(),
          demoDataSource.get(),
          coreDemoDataSource.get(),
          dynatraceDataSource.get(),
          confirmChallenge.get(),
          localeManager.get(),
          termsAndConditionsVersionProvider.get(),
          languageRepository.get(),
          persistedUserDataSource.get(),
          polandUserKeyProvider.get(),
          encryptionKeyProvider.get(),
          deviceInfoManager.get(),
          ribbonAndWhatsNewConfigDataSource.get(),
          ribbonInfoMapper.get(),
          loginStateRepository.get(),
          timeManager.get())

  /**
   * Groups the provider-based create and the direct build so that get() and external callers share
   * one construction path.
   */
  companion object Creator {
      // @JvmStatic makes this callable as a static method from Java. It wraps the twenty providers
      // without calling get() on any of them, so a failing provider only surfaces later, when
      // get() runs.
      @JvmStatic
      @MethodMarker
      fun create(
          sessionLocalDataSource: Provider<PolandSessionState>,
        gartaVoProvider: Provider<GartaVoProvider>,
        gartaVoSetter: Provider<GartaVoStore>,
        loginRemoteDataSource: Provider<LoginRepository>,
        appConfigRepository: Provider<AppConfigRepositoryImpl>,
        demoDataSource: Provider<UserSession>,
        coreDemoDataSource: Provider<UsernameFormatListener>,
        dynatraceDataSource: Provider<UserIdentifier>,
        confirmChallenge: Provider<ObbeLioSigner>,
        localeManager: Provider<LocaleManager>,
        termsAndConditionsVersionProvider: Provider<TermsAndConditionsCache>,
        languageRepository: Provider<LanguageStore>,
        persistedUserDataSource: Provider<PersistedUserDataSource>,
        polandUserKeyProvider: Provider<PinCryptoService>,
        encryptionKeyProvider: Provider<EncryptionKeyProvider>,
        deviceInfoManager: Provider<DeviceInfo>,
        ribbonAndWhatsNewConfigDataSource: Provider<RibbonAndWhatsNewDataSource>,
        ribbonInfoMapper: Provider<RibbonInfoMapper>,
        loginStateRepository: Provider<SessionStateHolder>,
        timeManager: Provider<TimeManager>,
      ): SessionManagerFactory =
          SessionManagerFactory(sessionLocalDataSource, gartaVoProvider, gartaVoSetter, loginRemoteDataSource, appConfigRepository, demoDataSource, coreDemoDataSource, dynatraceDataSource, confirmChallenge, localeManager, termsAndConditionsVersionProvider, languageRepository, persistedUserDataSource, polandUserKeyProvider, encryptionKeyProvider, deviceInfoManager, ribbonAndWhatsNewConfigDataSource, ribbonInfoMapper, loginStateRepository, timeManager)

      // Not @JvmStatic, so Java reaches it through the Creator companion instance. Arguments are
      // passed positionally, so reordering parameters needs the same change here, in get() and in
      // LoginRepositoryImpl's constructor.
      @MethodMarker
      fun build(
          sessionLocalDataSource: PolandSessionState,
        gartaVoProvider: GartaVoProvider,
        gartaVoSetter: GartaVoStore,
        loginRemoteDataSource: LoginRepository,
        appConfigRepository: AppConfigRepositoryImpl,
        demoDataSource: UserSession,
        coreDemoDataSource: UsernameFormatListener,
        dynatraceDataSource: UserIdentifier,
        confirmChallenge: ObbeLioSigner,
        localeManager: LocaleManager,
        termsAndConditionsVersionProvider: TermsAndConditionsCache,
        languageRepository: LanguageStore,
        persistedUserDataSource: PersistedUserDataSource,
        polandUserKeyProvider: PinCryptoService,
        encryptionKeyProvider: EncryptionKeyProvider,
        deviceInfoManager: DeviceInfo,
        ribbonAndWhatsNewConfigDataSource: RibbonAndWhatsNewDataSource,
        ribbonInfoMapper: RibbonInfoMapper,
        loginStateRepository: SessionStateHolder,
        timeManager: TimeManager,
      ): LoginRepositoryImpl =
          LoginRepositoryImpl(sessionLocalDataSource, gartaVoProvider, gartaVoSetter, loginRemoteDataSource, appConfigRepository, demoDataSource, coreDemoDataSource, dynatraceDataSource, confirmChallenge, localeManager, termsAndConditionsVersionProvider, languageRepository, persistedUserDataSource, polandUserKeyProvider, encryptionKeyProvider, deviceInfoManager, ribbonAndWhatsNewConfigDataSource, ribbonInfoMapper, loginStateRepository, timeManager)
  }
}
