/*
 * Builds a SessionOptionsMatrixUpdater for Dagger from twelve injected dependencies. The class
 * holds one Provider per dependency. Each call to get() asks every Provider for its value and
 * hands the twelve values to createProductOptions, which calls the SessionOptionsMatrixUpdater
 * constructor. The companion's create wraps the same Providers in a new factory. All three
 * parameter lists and the constructor call pass arguments by position in one fixed order, so
 * adding, removing or reordering a dependency means changing all of them together.
 */
package app.products.options

import dagger.internal.Factory as e_2
import app.config.SettingsStore
import app.navigation.productmatrix.ProductNavigationMapper
import app.navigation16.NavigationRegistry
import app.poland.loans.LoanLocalDataSource
import app.poland.session.PolandSessionState
import app.productmatrix.ProductMatrixRepository
import app.shortcuts.ShortcutNavigations
import accounts.ordering.AccountsRepository
import cards.ElvaFenShortcuts
import com.calnono.one.pl.data.feature.googlepay.GooglePayCachedRepository
import javax.inject.Provider as a_2
import rallatix.navigation2.NavigationGroups
import shortcuts.ShortcutsProvider

/**
 * The lint suppression covers the twelve-parameter constructor. Several parameter names differ
 * from their types (productMatrixRemoteDataSource holds a ProductMatrixRepository, for example),
 * so match arguments by type and position, not by name.
 */
@Suppress("LongParameterList")
class ProductOptionsFactory(
    private val productMatrixRemoteDataSource: a_2<ProductMatrixRepository>,
    private val sessionLocalDataSource: a_2<PolandSessionState>,
    private val productOptionsMatrixMapper: a_2<ProductNavigationMapper>,
    private val accountsDefaultOptionsProvider: a_2<ShortcutNavigations>,
    private val accountLocalDataSource: a_2<AccountsRepository>,
    private val loanLocalDataSource: a_2<LoanLocalDataSource>,
    private val cardsDefaultOptionsProvider: a_2<ElvaFenShortcuts>,
    private val googlePayCachedRepository: a_2<GooglePayCachedRepository>,
    private val rallaTixDefaultOptionsProvider: a_2<NavigationGroups>,
    private val gpOperationalDefaultOptionsProvider: a_2<NavigationRegistry>,
    private val tellaNexDefaultOptionsProvider: a_2<ShortcutsProvider>,
    private val staticAppConfig: a_2<SettingsStore>
) : e_2<SessionOptionsMatrixUpdater> {
    /**
     * Resolves the Providers in declaration order on every call and caches nothing. Whether two
     * calls share a dependency instance depends only on how each Provider is bound.
     */
    override fun get(): SessionOptionsMatrixUpdater =
        createProductOptions(
            productMatrixRemoteDataSource.get(),
            sessionLocalDataSource.get(),
            productOptionsMatrixMapper.get(),
            accountsDefaultOptionsProvider.get(),
            accountLocalDataSource.get(),
            loanLocalDataSource.get(),
            cardsDefaultOptionsProvider.get(),
            googlePayCachedRepository.get(),
            rallaTixDefaultOptionsProvider.get(),
            gpOperationalDefaultOptionsProvider.get(),
            tellaNexDefaultOptionsProvider.get(),
            staticAppConfig.get()
        )

    companion object {
        // Takes the Providers unresolved, so nothing is fetched until get() runs. @JvmStatic
        // exposes this method and createProductOptions as static methods for Java callers.
        @JvmStatic
        fun create(
            productMatrixRemoteDataSource: a_2<ProductMatrixRepository>,
            sessionLocalDataSource: a_2<PolandSessionState>,
            productOptionsMatrixMapper: a_2<ProductNavigationMapper>,
            accountsDefaultOptionsProvider: a_2<ShortcutNavigations>,
            accountLocalDataSource: a_2<AccountsRepository>,
            loanLocalDataSource: a_2<LoanLocalDataSource>,
            cardsDefaultOptionsProvider: a_2<ElvaFenShortcuts>,
            googlePayCachedRepository: a_2<GooglePayCachedRepository>,
            rallaTixDefaultOptionsProvider: a_2<NavigationGroups>,
            gpOperationalDefaultOptionsProvider: a_2<NavigationRegistry>,
            tellaNexDefaultOptionsProvider: a_2<ShortcutsProvider>,
            staticAppConfig: a_2<SettingsStore>
        ): ProductOptionsFactory = ProductOptionsFactory(
            productMatrixRemoteDataSource,
            sessionLocalDataSource,
            productOptionsMatrixMapper,
            accountsDefaultOptionsProvider,
            accountLocalDataSource,
            loanLocalDataSource,
            cardsDefaultOptionsProvider,
            googlePayCachedRepository,
            rallaTixDefaultOptionsProvider,
            gpOperationalDefaultOptionsProvider,
            tellaNexDefaultOptionsProvider,
            staticAppConfig
        )

        // Builds the updater directly from already-resolved values, without the Providers. This is
        // the only constructor call in this file, so a change to SessionOptionsMatrixUpdater's
        // constructor must be mirrored here and in the parameter lists above.
        @JvmStatic
        fun createProductOptions(
            productMatrixRemoteDataSource: ProductMatrixRepository,
            sessionLocalDataSource: PolandSessionState,
            productOptionsMatrixMapper: ProductNavigationMapper,
            accountsDefaultOptionsProvider: ShortcutNavigations,
            accountLocalDataSource: AccountsRepository,
            loanLocalDataSource: LoanLocalDataSource,
            cardsDefaultOptionsProvider: ElvaFenShortcuts,
            googlePayCachedRepository: GooglePayCachedRepository,
            rallaTixDefaultOptionsProvider: NavigationGroups,
            gpOperationalDefaultOptionsProvider: NavigationRegistry,
            tellaNexDefaultOptionsProvider: ShortcutsProvider,
            staticAppConfig: SettingsStore
        ): SessionOptionsMatrixUpdater =
            SessionOptionsMatrixUpdater(
                productMatrixRemoteDataSource,
                sessionLocalDataSource,
                productOptionsMatrixMapper,
                accountsDefaultOptionsProvider,
                accountLocalDataSource,
                loanLocalDataSource,
                cardsDefaultOptionsProvider,
                googlePayCachedRepository,
                rallaTixDefaultOptionsProvider,
                gpOperationalDefaultOptionsProvider,
                tellaNexDefaultOptionsProvider,
                staticAppConfig
            )
    }
}
