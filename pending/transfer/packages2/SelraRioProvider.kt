/*
 * Builds a SelraRioRepositoryImpl for the dependency-injection graph from seven providers. Nothing
 * is fetched when the factory is made: create only stores the providers, and get resolves each one
 * and passes the values to newInstance, which calls the repository constructor. Because nothing is
 * cached here, every get call produces a new repository built from whatever each provider returns
 * at that moment.
 */
package transfer.packages2

import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import batch.BatchHashFormatter
import gartavo.DeviceParamsProvider
import dagger.internal.Factory
import mappers3.PackageMapper
import javax.inject.Provider
import transfer.packages.api.SelraRioApi

/**
 * Factory for SelraRioRepositoryImpl from seven providers. The constructor, create,
 * newInstance and the repository constructor all take the same arguments by position, so their
 * order must stay in step.
 */
public class SelraRioProvider(
    private val selraRioDataSource: Provider<SelraRioApi>,
    private val selraRioListDataMapper: Provider<PackageMapper>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    private val sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    private val selraRioParamsFormatter: Provider<BatchHashFormatter>,
) : Factory<SelraRioRepositoryImpl> {
  /**
   * Calls get on every provider in constructor order each time, so two calls give two separate
   * repository objects, even if the providers return the same objects.
   */
  override fun `get`(): SelraRioRepositoryImpl =
      newInstance(selraRioDataSource.`get`(), selraRioListDataMapper.`get`(),
      sessionLocalDataSource.`get`(), oapChallengesRemoteDataSource.`get`(),
      sendMoneyRemoteDataSource.`get`(), trustedDeviceParamsProvider.`get`(),
      selraRioParamsFormatter.`get`())

  public companion object {
    // @JvmStatic lets Java callers use create as a static method on SelraRioProvider; it wraps the
    // providers without resolving any of them.
    @JvmStatic
    public fun create(
      selraRioDataSource: Provider<SelraRioApi>,
      selraRioListDataMapper: Provider<PackageMapper>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
      sendMoneyRemoteDataSource: Provider<SendMoneyApi>,
      trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
      selraRioParamsFormatter: Provider<BatchHashFormatter>,
    ):
        SelraRioProvider = SelraRioProvider(selraRioDataSource,
        selraRioListDataMapper, sessionLocalDataSource, oapChallengesRemoteDataSource,
        sendMoneyRemoteDataSource, trustedDeviceParamsProvider, selraRioParamsFormatter)

    // newInstance takes values that are already resolved, so a repository can be built without
    // providers, and its parameters go to the repository constructor by position.
    @JvmStatic
    public fun newInstance(
      selraRioDataSource: SelraRioApi,
      selraRioListDataMapper: PackageMapper,
      sessionLocalDataSource: PolandSessionState,
      oapChallengesRemoteDataSource: ObbeLioRepository,
      sendMoneyRemoteDataSource: SendMoneyApi,
      trustedDeviceParamsProvider: DeviceParamsProvider,
      selraRioParamsFormatter: BatchHashFormatter,
    ): SelraRioRepositoryImpl = SelraRioRepositoryImpl(selraRioDataSource,
        selraRioListDataMapper, sessionLocalDataSource, oapChallengesRemoteDataSource,
        sendMoneyRemoteDataSource, trustedDeviceParamsProvider, selraRioParamsFormatter)
  }
}
