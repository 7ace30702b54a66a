/*
 * Builds AccountTransactionRepositoryImpl objects for Dagger from eleven javax.inject providers.
 * get() resolves every provider in the order of the constructor parameters and hands the values to
 * newInstance, which calls the repository constructor. create only wraps the providers in a new
 * factory. The factory keeps no state besides the providers, so each get() yields a new
 * repository.
 */
package accounts2

import account.filter.AccountFilterDataSource
import accounts.local.AccountLocalDataSource
import accounts.remote.AccountsRemoteDataSource
import annotations.MethodMarker
import app.config.SettingsStore
import javax.inject.Provider
import app.document.pdf.PdfLocalDataSource
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import app.productfeatures.ProductFeatures
import app.selectedaccount.SelectedAccountStore
import app.transaction.selection.AccountTransactionSelectionStore
import com.calnono.one.domain.common.manager.datetime.TimeManager

/**
 * Each field holds the provider for one constructor argument of the repository; the names follow
 * the repository's parameters rather than the provided types, e.g. languageRepository supplies a
 * LanguageStore.
 */
class AccountRepositoryFactory(
    private val accountLocalDataSource: Provider<AccountLocalDataSource>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val accountsRemoteDataSource: Provider<AccountsRemoteDataSource>,
    private val accountSelectionDataSource: Provider<SelectedAccountStore>,
    private val selectedAccountTransactionDataSource: Provider<AccountTransactionSelectionStore>,
    private val accountsConfig: Provider<ProductFeatures>,
    private val accountTransactionFilterDataSource: Provider<AccountFilterDataSource>,
    private val languageRepository: Provider<LanguageStore>,
    private val pdfLocalDataSource: Provider<PdfLocalDataSource>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val timeManager: Provider<TimeManager>,
) : Factory<AccountTransactionRepositoryImpl> {
  /**
   * Every call asks each provider again, so whether dependencies are shared between repositories
   * depends on how each provider is bound; the repository itself is always a new object because
   * newInstance calls its constructor.
   */
  override fun get(): AccountTransactionRepositoryImpl =
      newInstance(accountLocalDataSource.get(),
          sessionLocalDataSource.get(),
          accountsRemoteDataSource.get(),
          accountSelectionDataSource.get(),
          selectedAccountTransactionDataSource.get(),
          accountsConfig.get(),
          accountTransactionFilterDataSource.get(),
          languageRepository.get(),
          pdfLocalDataSource.get(),
          staticAppConfig.get(),
          timeManager.get(),)

  companion object {
    // JvmStatic exposes create as a static method on the factory class, so Java code can call it
    // without going through Companion; no provider is resolved here, only later in get().
    @JvmStatic
    @MethodMarker
    fun create(accountLocalDataSource: Provider<AccountLocalDataSource>,
        sessionLocalDataSource: Provider<PolandSessionState>,
        accountsRemoteDataSource: Provider<AccountsRemoteDataSource>,
        accountSelectionDataSource: Provider<SelectedAccountStore>,
        selectedAccountTransactionDataSource: Provider<AccountTransactionSelectionStore>,
        accountsConfig: Provider<ProductFeatures>,
        accountTransactionFilterDataSource: Provider<AccountFilterDataSource>,
        languageRepository: Provider<LanguageStore>,
        pdfLocalDataSource: Provider<PdfLocalDataSource>,
        staticAppConfig: Provider<SettingsStore>,
        timeManager: Provider<TimeManager>,
    ): AccountRepositoryFactory = AccountRepositoryFactory(accountLocalDataSource,
        sessionLocalDataSource, accountsRemoteDataSource, accountSelectionDataSource,
        selectedAccountTransactionDataSource, accountsConfig, accountTransactionFilterDataSource,
        languageRepository, pdfLocalDataSource, staticAppConfig, timeManager)

    // Lacks JvmStatic, so Java reaches it through Companion; it takes already resolved
    // dependencies and passes them positionally in the same order as get(), so a new constructor
    // parameter must be added to both argument lists at the same position.
    @MethodMarker
    fun newInstance(accountLocalDataSource: AccountLocalDataSource,
        sessionLocalDataSource: PolandSessionState,
        accountsRemoteDataSource: AccountsRemoteDataSource,
        accountSelectionDataSource: SelectedAccountStore,
        selectedAccountTransactionDataSource: AccountTransactionSelectionStore,
        accountsConfig: ProductFeatures,
        accountTransactionFilterDataSource: AccountFilterDataSource,
        languageRepository: LanguageStore,
        pdfLocalDataSource: PdfLocalDataSource,
        staticAppConfig: SettingsStore,
        timeManager: TimeManager,
    ): AccountTransactionRepositoryImpl = AccountTransactionRepositoryImpl(accountLocalDataSource,
        sessionLocalDataSource, accountsRemoteDataSource, accountSelectionDataSource,
        selectedAccountTransactionDataSource, accountsConfig, accountTransactionFilterDataSource,
        languageRepository, pdfLocalDataSource, staticAppConfig, timeManager)
  }
}
