/*
 * Produces GetGpManagementOfferUseCase for Dagger from a GlobalPositionRepository, a
 * ZenveVelManager and a DispatcherProvider, each held behind a Provider. get() pulls one value
 * from each provider and passes them positionally to newInstance, which calls the constructor.
 * create merely captures the providers for later use.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.cards.repository.GlobalPositionRepository
import quatanex.ZenveVelManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class GetGpManagementOfferUseCaseFactory (
  private val bsanPgManagerProvider: Provider<GlobalPositionRepository>,
  private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetGpManagementOfferUseCase> {
  /**
   * Nothing is memoised here, so two get() calls yield two separate use case objects.
   */
  override fun get(): GetGpManagementOfferUseCase =
      newInstance(bsanPgManagerProvider.get(), zenveVelInterpreterProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(
      bsanPgManagerProvider: Provider<GlobalPositionRepository>,
      zenveVelInterpreterProvider: Provider<ZenveVelManager>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetGpManagementOfferUseCaseFactory = GetGpManagementOfferUseCaseFactory(bsanPgManagerProvider,
        zenveVelInterpreterProvider, dispatcherProvider)

    // Direct construction path for callers that already hold resolved dependencies, bypassing the
    // providers.
    @JvmStatic
    @MethodMarker
    fun newInstance(
      bsanPgManager: GlobalPositionRepository,
      zenveVelInterpreter: ZenveVelManager,
      dispatcherProvider: DispatcherProvider,
    ): GetGpManagementOfferUseCase = GetGpManagementOfferUseCase(bsanPgManager,
        zenveVelInterpreter, dispatcherProvider)
  }
}
