/*
 * Builds ObbeLioRepository instances for the dependency graph from seven providers. On each call,
 * get resolves every provider and passes the results to newInstance, which calls the constructor
 * directly. create only wraps the providers in a new factory. Whether callers share one repository
 * depends on how the graph scopes this factory.
 */
package oap

import app.gartavo.signing.ObbeLioSigner
import app.oap.OapChallengesSource
import certificate.EncryptionKeyProvider
import valrito.GartaVoProvider
import hw.PinCryptoService

/**
 * Each field holds a provider for the matching ObbeLioRepository constructor parameter, in the
 * same order, so get can pass the resolved values positionally.
 */
class ObbeLioRepositoryFactory(
  private val oapChallengesRemoteDataSource: injection.config.Provider<app.oap.ObbeLioRepository>,
  private val polandConfirmChallengeProvider: injection.config.Provider<ObbeLioSigner>,
  private val gartaVoProvider: injection.config.Provider<GartaVoProvider>,
  private val polandUserKeyProvider: injection.config.Provider<PinCryptoService>,
  private val encryptionKeyProvider: injection.config.Provider<EncryptionKeyProvider>,
  private val localDataSource: injection.config.Provider<PolandOapLocalDataSource>,
  private val oapRemoteDataSource: injection.config.Provider<OapChallengesSource>,
) : factory.Factory<oap.ObbeLioRepository> {
  /**
   * Every call asks each provider for a value, so providers that create new objects yield a new
   * repository with new dependencies each time.
   */
  override fun `get`(): oap.ObbeLioRepository = newInstance(oapChallengesRemoteDataSource.get(),
      polandConfirmChallengeProvider.get(), gartaVoProvider.get(), polandUserKeyProvider.get(),
      encryptionKeyProvider.get(), localDataSource.get(), oapRemoteDataSource.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get is called on the returned factory.
    @JvmStatic
    @annotations.MethodMarker
    public fun create(
      oapChallengesRemoteDataSource: injection.config.Provider<app.oap.ObbeLioRepository>,
      polandConfirmChallengeProvider: injection.config.Provider<ObbeLioSigner>,
      gartaVoProvider: injection.config.Provider<GartaVoProvider>,
      polandUserKeyProvider: injection.config.Provider<PinCryptoService>,
      encryptionKeyProvider: injection.config.Provider<EncryptionKeyProvider>,
      localDataSource: injection.config.Provider<PolandOapLocalDataSource>,
      oapRemoteDataSource: injection.config.Provider<OapChallengesSource>,
    ): ObbeLioRepositoryFactory = ObbeLioRepositoryFactory(oapChallengesRemoteDataSource,
        polandConfirmChallengeProvider, gartaVoProvider, polandUserKeyProvider, encryptionKeyProvider,
        localDataSource, oapRemoteDataSource)

    // Plain constructor call; the arguments are positional, so their order must match
    // ObbeLioRepository's constructor.
    @JvmStatic
    @annotations.MethodMarker
    public fun newInstance(
      oapChallengesRemoteDataSource: app.oap.ObbeLioRepository,
      polandConfirmChallengeProvider: ObbeLioSigner,
      gartaVoProvider: GartaVoProvider,
      polandUserKeyProvider: PinCryptoService,
      encryptionKeyProvider: EncryptionKeyProvider,
      localDataSource: PolandOapLocalDataSource,
      oapRemoteDataSource: OapChallengesSource,
    ): ObbeLioRepository = ObbeLioRepository(oapChallengesRemoteDataSource,
        polandConfirmChallengeProvider, gartaVoProvider, polandUserKeyProvider, encryptionKeyProvider,
        localDataSource, oapRemoteDataSource)
  }
}
