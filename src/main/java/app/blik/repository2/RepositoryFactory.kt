/*
 * Builds BlikRepositoryImpl instances for Dagger through its Factory contract, using four injected
 * Providers. The class holds the Providers and resolves them only when get() is called. It then
 * hands the four resolved dependencies to the static newRepository, which is the single place the
 * repository constructor is called. create only wraps a set of Providers into a new factory.
 */
package app.blik.repository2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import evtarel.EvtaRelRepository
import gartavo.DeviceParamsProvider

class RepositoryFactory(
    private val evtaRelRemoteDataSource: Provider<EvtaRelRepository>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
) : Factory<BlikRepositoryImpl> {
  /**
   * Calls get() on every Provider on each call, and newRepository always runs the constructor, so
   * every call returns a new repository instance.
   */
  override fun get(): BlikRepositoryImpl =
      newRepository(
          evtaRelRemoteDataSource.get(),
          sessionLocalDataSource.get(),
          oapChallengesRemoteDataSource.get(),
          trustedDeviceParamsProvider.get(),
      )

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
        evtaRelRemoteDataSource: Provider<EvtaRelRepository>,
        sessionLocalDataSource: Provider<PolandSessionState>,
        oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
        trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    ): RepositoryFactory =
        RepositoryFactory(
            evtaRelRemoteDataSource,
            sessionLocalDataSource,
            oapChallengesRemoteDataSource,
            trustedDeviceParamsProvider,
        )

    // Arguments are passed by position, so their order must match the BlikRepositoryImpl
    // constructor.
    @MethodMarker
    public fun newRepository(
        evtaRelRemoteDataSource: EvtaRelRepository,
        sessionLocalDataSource: PolandSessionState,
        oapChallengesRemoteDataSource: ObbeLioRepository,
        trustedDeviceParamsProvider: DeviceParamsProvider,
    ): BlikRepositoryImpl =
        BlikRepositoryImpl(
            evtaRelRemoteDataSource,
            sessionLocalDataSource,
            oapChallengesRemoteDataSource,
            trustedDeviceParamsProvider,
        )
  }
}
