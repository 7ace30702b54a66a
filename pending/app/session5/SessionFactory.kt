/*
 * Supplies GartaVoRepositoryImpl to the Dagger graph as a Factory. Values move in one direction:
 * create() stores the providers, get() resolves them, and build() passes the resolved values to
 * the constructor. The factory holds nothing but its providers, so it adds no caching or scoping
 * of its own; only the providers decide what separate repositories share. Since the three
 * parameter lists and the constructor line up by position, that shared order is what must stay
 * intact when the dependency list is edited.
 */
package app.session5

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.locale.ui.LocaleManager
import certificate.EncryptionKeyProvider
import currency.format.CurrencyLocaleInfo
import valrito.GartaVoProvider
import valrito.GartaVoStore
import fensavex.GartaVoRepository
import hw.PinCryptoContract
import oap.PolandOapLocalDataSource

/**
 * Holds twelve providers and turns them into a GartaVoRepositoryImpl on demand. No provider is
 * asked for its value until get() runs.
 */
class SessionFactory(
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val gartaVoRemoteDataSource: Provider<GartaVoRepository>,
    private val gartaVoLocalDataSetter: Provider<GartaVoStore>,
    private val gartaVoLocalDataProvider: Provider<GartaVoProvider>,
    private val localeManager: Provider<LocaleManager>,
    private val userKeyProvider: Provider<PinCryptoContract>,
    private val encryptionKeyProvider: Provider<EncryptionKeyProvider>,
    private val languageRepository: Provider<LanguageStore>,
    private val timeManagerConfig: Provider<CurrencyLocaleInfo>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val polandOapLocalDataSource: Provider<PolandOapLocalDataSource>,
    private val timeManager: Provider<TimeManager>
) : Factory<GartaVoRepositoryImpl> {
    /**
     * Asks every provider again on each call and returns a new GartaVoRepositoryImpl each
     * time. Whether the dependencies inside are shared depends on what each provider returns.
     */
    override fun get(): GartaVoRepositoryImpl =
        build(
            sessionLocalDataSource.get(),
            gartaVoRemoteDataSource.get(),
            gartaVoLocalDataSetter.get(),
            gartaVoLocalDataProvider.get(),
            localeManager.get(),
            userKeyProvider.get(),
            encryptionKeyProvider.get(),
            languageRepository.get(),
            timeManagerConfig.get(),
            oapChallengesRemoteDataSource.get(),
            polandOapLocalDataSource.get(),
            timeManager.get()
        )

    /**
     * create() and build() sit on the companion, so they are called on the class and need no
     * factory instance. build() lets a repository be made from values already at hand, with no
     * providers involved.
     */
    companion object {
        // Stores the twelve providers unresolved, in constructor order. Any error a provider would
        // raise therefore appears only at the first get(), not when the factory is created.
        @MethodMarker
        fun create(
            sessionLocalDataSource: Provider<PolandSessionState>,
            gartaVoRemoteDataSource: Provider<GartaVoRepository>,
            gartaVoLocalDataSetter: Provider<GartaVoStore>,
            gartaVoLocalDataProvider: Provider<GartaVoProvider>,
            localeManager: Provider<LocaleManager>,
            userKeyProvider: Provider<PinCryptoContract>,
            encryptionKeyProvider: Provider<EncryptionKeyProvider>,
            languageRepository: Provider<LanguageStore>,
            timeManagerConfig: Provider<CurrencyLocaleInfo>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            polandOapLocalDataSource: Provider<PolandOapLocalDataSource>,
            timeManager: Provider<TimeManager>
        ): SessionFactory =
            SessionFactory(
                sessionLocalDataSource,
                gartaVoRemoteDataSource,
                gartaVoLocalDataSetter,
                gartaVoLocalDataProvider,
                localeManager,
                userKeyProvider,
                encryptionKeyProvider,
                languageRepository,
                timeManagerConfig,
                oapChallengesRemoteDataSource,
                polandOapLocalDataSource,
                timeManager
            )

        // Arguments go to the GartaVoRepositoryImpl constructor by position, so this list must
        // follow that constructor's order. A new dependency has to be added to the constructor,
        // get(), create() and build() together.
        @MethodMarker
        fun build(
            sessionLocalDataSource: PolandSessionState,
            gartaVoRemoteDataSource: GartaVoRepository,
            gartaVoLocalDataSetter: GartaVoStore,
            gartaVoLocalDataProvider: GartaVoProvider,
            localeManager: LocaleManager,
            userKeyProvider: PinCryptoContract,
            encryptionKeyProvider: EncryptionKeyProvider,
            languageRepository: LanguageStore,
            timeManagerConfig: CurrencyLocaleInfo,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            polandOapLocalDataSource: PolandOapLocalDataSource,
            timeManager: TimeManager
        ): GartaVoRepositoryImpl =
            GartaVoRepositoryImpl(
                sessionLocalDataSource,
                gartaVoRemoteDataSource,
                gartaVoLocalDataSetter,
                gartaVoLocalDataProvider,
                localeManager,
                userKeyProvider,
                encryptionKeyProvider,
                languageRepository,
                timeManagerConfig,
                oapChallengesRemoteDataSource,
                polandOapLocalDataSource,
                timeManager
            )
    }
}
