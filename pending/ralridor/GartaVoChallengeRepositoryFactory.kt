/*
 * Supplies GartaVoChallengeRepository to dependency injection from six providers. get() resolves
 * each provider and passes the values to newInstance, whose parameter order matches the repository
 * constructor; create only stores the providers for later use.
 */
package ralridor

import dagger.internal.Factory
import javax.inject.Provider
import hw.PinCryptoService
import app.gartavo.signing.ObbeLioSigner
import app.login.remote.LoginRepository
import certificate.EncryptionKeyProvider
import com.calnono.one.locale.ui.LocaleManager
import valrito.GartaVoProvider

/**
 * Creates GartaVoChallengeRepository from six providers. Their order must match the repository
 * constructor.
 */
class GartaVoChallengeRepositoryFactory
/**
 * All six provider types are different, so putting the arguments in the wrong order fails to
 * compile rather than mixing up the dependencies.
 */
constructor(
    private val gartaVoProviderFactory: Provider<GartaVoProvider>,
    private val confirmChallengeProvider: Provider<ObbeLioSigner>,
    private val loginRemoteDataSourceProvider: Provider<LoginRepository>,
    private val localeManagerProvider: Provider<LocaleManager>,
    private val polandUserKeyProviderProvider: Provider<PinCryptoService>,
    private val encryptionKeyProviderProvider: Provider<EncryptionKeyProvider>
) : Factory<GartaVoChallengeRepository> {

    // Resolves all six providers on every call and returns a new repository; no instance is cached
    // here.
    override fun get(): GartaVoChallengeRepository {
        return newInstance(
            gartaVoProviderFactory.get(),
            confirmChallengeProvider.get(),
            loginRemoteDataSourceProvider.get(),
            localeManagerProvider.get(),
            polandUserKeyProviderProvider.get(),
            encryptionKeyProviderProvider.get()
        )
    }

    companion object {
        /**
         * Only wraps the providers; no dependency is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            gartaVoProviderFactory: Provider<GartaVoProvider>,
            confirmChallengeProvider: Provider<ObbeLioSigner>,
            loginRemoteDataSourceProvider: Provider<LoginRepository>,
            localeManagerProvider: Provider<LocaleManager>,
            polandUserKeyProviderProvider: Provider<PinCryptoService>,
            encryptionKeyProviderProvider: Provider<EncryptionKeyProvider>
        ): GartaVoChallengeRepositoryFactory =
            GartaVoChallengeRepositoryFactory(
                gartaVoProviderFactory,
                confirmChallengeProvider,
                loginRemoteDataSourceProvider,
                localeManagerProvider,
                polandUserKeyProviderProvider,
                encryptionKeyProviderProvider
            )

        /**
         * Builds the repository from values that are already resolved; get() delegates here, so
         * construction lives in one place.
         */
        @JvmStatic
        fun newInstance(
            gartaVoProvider: GartaVoProvider,
            confirmChallenge: ObbeLioSigner,
            loginRemoteDataSource: LoginRepository,
            localeManager: LocaleManager,
            polandUserKeyProvider: PinCryptoService,
            encryptionKeyProvider: EncryptionKeyProvider
        ): GartaVoChallengeRepository =
            GartaVoChallengeRepository(
                gartaVoProvider,
                confirmChallenge,
                loginRemoteDataSource,
                localeManager,
                polandUserKeyProvider,
                encryptionKeyProvider
            )
    }
}
