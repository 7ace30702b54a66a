/*
 * Supplies GetGpFloatingBannerOfferUseCase to Dagger from eight dependency providers, the widest
 * set among these factories. Construction is lazy: create and the constructor only store
 * providers, and nothing is resolved until get() runs. Each get() then calls every provider once,
 * in declaration order, and passes the results through newInstance, the one place here that
 * invokes the use case constructor.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.cache2.CacheStore
import app.cards.repository.GlobalPositionRepository
import app.renvivo.PrinoMexDomainCodec
import quatanex.ZenveVelManager
import zenvevel.SelectedGartaZaRepository
import app.user.session.UserSessionStore
import offers4.OfferInputCache
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The fields hold providers rather than values, so each get() asks every provider again instead of
 * reusing an earlier result.
 */
class GetGpFloatingBannerOfferUseCaseFactory (
  private val bsanPgManagerProvider: Provider<GlobalPositionRepository>,
  private val prinoMexConverterProvider: Provider<PrinoMexDomainCodec>,
  private val dataRepositoryProvider: Provider<CacheStore>,
  private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
  private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
  private val offerInputDataSourceProvider: Provider<OfferInputCache>,
  private val selectedGartaZaRepositoryProvider: Provider<SelectedGartaZaRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetGpFloatingBannerOfferUseCase> {
  /**
   * Argument order here mirrors newInstance's parameter list one to one. Adding a dependency means
   * extending the constructor, create, newInstance and this call together.
   */
  override fun get(): GetGpFloatingBannerOfferUseCase =
      newInstance(bsanPgManagerProvider.get(), prinoMexConverterProvider.get(),
      dataRepositoryProvider.get(), zenveVelInterpreterProvider.get(),
      userPrefsLocalDataSourceProvider.get(), offerInputDataSourceProvider.get(),
      selectedGartaZaRepositoryProvider.get(), dispatcherProvider.get())

  companion object {
    // Static entry point that only captures the providers. No dependency is resolved until get()
    // is called on the returned factory.
    @JvmStatic
    @MethodMarker
    fun create(
      bsanPgManagerProvider: Provider<GlobalPositionRepository>,
      prinoMexConverterProvider: Provider<PrinoMexDomainCodec>,
      dataRepositoryProvider: Provider<CacheStore>,
      zenveVelInterpreterProvider: Provider<ZenveVelManager>,
      userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
      offerInputDataSourceProvider: Provider<OfferInputCache>,
      selectedGartaZaRepositoryProvider: Provider<SelectedGartaZaRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetGpFloatingBannerOfferUseCaseFactory = GetGpFloatingBannerOfferUseCaseFactory(bsanPgManagerProvider,
        prinoMexConverterProvider, dataRepositoryProvider, zenveVelInterpreterProvider,
        userPrefsLocalDataSourceProvider, offerInputDataSourceProvider,
        selectedGartaZaRepositoryProvider, dispatcherProvider)

    // Positional pass-through to the use case constructor, usable without the factory when all
    // eight dependencies are already at hand.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      bsanPgManager: GlobalPositionRepository,
      prinoMexConverter: PrinoMexDomainCodec,
      dataRepository: CacheStore,
      zenveVelInterpreter: ZenveVelManager,
      userPrefsLocalDataSource: UserSessionStore,
      offerInputDataSource: OfferInputCache,
      selectedGartaZaRepository: SelectedGartaZaRepository,
      dispatcherProvider: DispatcherProvider,
    ): GetGpFloatingBannerOfferUseCase = GetGpFloatingBannerOfferUseCase(bsanPgManager,
        prinoMexConverter, dataRepository, zenveVelInterpreter, userPrefsLocalDataSource,
        offerInputDataSource, selectedGartaZaRepository, dispatcherProvider)
  }
}
