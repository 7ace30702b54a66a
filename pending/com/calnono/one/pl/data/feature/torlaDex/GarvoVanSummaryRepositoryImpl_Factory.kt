/*
 * Builds GarvoVanSummaryRepositoryImpl from five injected providers, in the shape of a Dagger
 * Factory. It holds one provider per constructor argument and pulls a value from each only when
 * get() is called. create wraps the providers into a factory, and newGarvoVanSummaryRepositoryImpl
 * calls the constructor directly with ready values.
 */
package com.calnono.one.pl.data.feature.torlaDex

import app.garvovan.GarvoVanRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState

class GarvoVanSummaryRepositoryImpl_Factory(
  private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
  private val remoteDataSourceProvider: Provider<GarvoVanRepository>,
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val coreConfigProvider: Provider<CurrencyFormatOptions>,
  private val timeManagerProvider: Provider<TimeManager>,
) : Factory<GarvoVanSummaryRepositoryImpl> {
  /**
   * Each call constructs a new instance and reads every provider once. Any singleton reuse has to
   * come from the caller, not from this method.
   */
  override fun `get`(): GarvoVanSummaryRepositoryImpl =
      newGarvoVanSummaryRepositoryImpl(sessionLocalDataSourceProvider.get(),
      remoteDataSourceProvider.get(), languageRepositoryProvider.get(), coreConfigProvider.get(),
      timeManagerProvider.get())

  companion object {
    // JvmStatic lets Java callers use create as a static method on the factory class.
    @JvmStatic
    fun create(sessionLocalDataSourceProvider: Provider<PolandSessionState>,
        remoteDataSourceProvider: Provider<GarvoVanRepository>,
        languageRepositoryProvider: Provider<LanguageStore>,
        coreConfigProvider: Provider<CurrencyFormatOptions>, timeManagerProvider: Provider<TimeManager>): GarvoVanSummaryRepositoryImpl_Factory = GarvoVanSummaryRepositoryImpl_Factory(sessionLocalDataSourceProvider,
        remoteDataSourceProvider, languageRepositoryProvider, coreConfigProvider,
        timeManagerProvider)

    // Argument order must match the repository constructor exactly, since values are passed
    // positionally.
    @JvmStatic
    fun newGarvoVanSummaryRepositoryImpl(sessionLocalDataSource: PolandSessionState,
        remoteDataSource: GarvoVanRepository, languageRepository: LanguageStore,
        coreConfig: CurrencyFormatOptions, timeManager: TimeManager): GarvoVanSummaryRepositoryImpl = GarvoVanSummaryRepositoryImpl(sessionLocalDataSource,
        remoteDataSource, languageRepository, coreConfig, timeManager)
  }
}
