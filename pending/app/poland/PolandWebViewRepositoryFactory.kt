/*
 * Builds PolandWebViewRepositoryImpl objects for the Dagger graph from eleven dependencies. The
 * factory holds one javax.inject.Provider per dependency. get() resolves every provider at call
 * time and hands the results to Creator.build, which calls the implementation's constructor.
 * Creator.create only wraps providers in a new factory, so nothing is resolved until get() runs.
 * Nothing is cached here, so each get() yields a new repository.
 */
package app.poland

import webview.operative.GarraTraOptionsCache
import dagger.internal.Factory
import app.customer.context.CustomerContextProvider
import app.locale2.LanguageStore
import app.cards.repository.CardRepository
import accounts.ordering.AccountsRepository
import app.rallatix.RallaTixRepository
import app.insurance.data.InsuranceListProvider
import environment2.EnvironmentManager
import app.poland.session.PolandSessionState
import app.operative.mapping.GarraTraTypeMapper
import meldador.MeldaDorStorage
import annotations.MethodMarker
import javax.inject.Provider
import com.calnono.one.pl.data.feature.webview.PolandWebViewRepositoryImpl

/**
 * Each parameter is a Provider rather than the dependency itself, which defers resolution to
 * get(). The parameter order mirrors build and the implementation's constructor.
 */
class PolandWebViewRepositoryFactory(
    private val garraTraOptionRepository: Provider<GarraTraOptionsCache>,
  private val customerRepository: Provider<CustomerContextProvider>,
  private val languageRepository: Provider<LanguageStore>,
  private val cardLocalDataSource: Provider<CardRepository>,
  private val accountLocalDataSource: Provider<AccountsRepository>,
  private val rallaTixLocalDataSource: Provider<RallaTixRepository>,
  private val insuranceLocalDataSource: Provider<InsuranceListProvider>,
  private val environmentsLocalDataSource: Provider<EnvironmentManager>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val polandWebViewNavigationMapper: Provider<GarraTraTypeMapper>,
  private val cookiesStorage: Provider<MeldaDorStorage>
) : Factory<PolandWebViewRepositoryImpl> {
  /**
   * Calls get() on all eleven providers in declaration order before constructing a fresh
   * repository. Whether the dependencies themselves are shared depends on how each provider
   * behaves. A provider that throws aborts the whole call.
   */
  override fun get(): PolandWebViewRepositoryImpl =
      Creator.build(garraTraOptionRepository.get(), customerRepository.get(), languageRepository.get(), cardLocalDataSource.get(), accountLocalDataSource.get(), rallaTixLocalDataSource.get(), insuranceLocalDataSource.get(), environmentsLocalDataSource.get(), sessionLocalDataSource.get(), polandWebViewNavigationMapper.get(), cookiesStorage.get())

  /**
   * Holds the two construction paths: create makes a provider-backed factory, and build makes an
   * instance directly when the dependencies are already in hand.
   */
  companion object Creator {
      // @JvmStatic exposes create as a static method on the factory class for Java callers. It
      // stores the providers without calling any of them.
      @JvmStatic
      @MethodMarker
      fun create(
        garraTraOptionRepository: Provider<GarraTraOptionsCache>,
        customerRepository: Provider<CustomerContextProvider>,
        languageRepository: Provider<LanguageStore>,
        cardLocalDataSource: Provider<CardRepository>,
        accountLocalDataSource: Provider<AccountsRepository>,
        rallaTixLocalDataSource: Provider<RallaTixRepository>,
        insuranceLocalDataSource: Provider<InsuranceListProvider>,
        environmentsLocalDataSource: Provider<EnvironmentManager>,
        sessionLocalDataSource: Provider<PolandSessionState>,
        polandWebViewNavigationMapper: Provider<GarraTraTypeMapper>,
        cookiesStorage: Provider<MeldaDorStorage>,
      ): PolandWebViewRepositoryFactory =
          PolandWebViewRepositoryFactory(garraTraOptionRepository, customerRepository, languageRepository, cardLocalDataSource, accountLocalDataSource, rallaTixLocalDataSource, insuranceLocalDataSource, environmentsLocalDataSource, sessionLocalDataSource, polandWebViewNavigationMapper, cookiesStorage)

      // Not @JvmStatic, so Java reaches it through the Creator companion instance. Arguments are
      // passed positionally, so their order must match PolandWebViewRepositoryImpl's constructor.
      @MethodMarker
      fun build(
          garraTraOptionRepository: GarraTraOptionsCache,
        customerRepository: CustomerContextProvider,
        languageRepository: LanguageStore,
        cardLocalDataSource: CardRepository,
        accountLocalDataSource: AccountsRepository,
        rallaTixLocalDataSource: RallaTixRepository,
        insuranceLocalDataSource: InsuranceListProvider,
        environmentsLocalDataSource: EnvironmentManager,
        sessionLocalDataSource: PolandSessionState,
        polandWebViewNavigationMapper: GarraTraTypeMapper,
        cookiesStorage: MeldaDorStorage,
      ): PolandWebViewRepositoryImpl =
          PolandWebViewRepositoryImpl(garraTraOptionRepository, customerRepository, languageRepository, cardLocalDataSource, accountLocalDataSource, rallaTixLocalDataSource, insuranceLocalDataSource, environmentsLocalDataSource, sessionLocalDataSource, polandWebViewNavigationMapper, cookiesStorage)
  }
}
