/*
 * Dagger factory that builds PolandTransactionRepository from eleven providers, one per
 * constructor parameter, in the constructor's order. get() resolves each provider when it runs and
 * passes the results to newInstance, which calls the constructor directly. create only wraps the
 * providers in a new factory and resolves none of them. Whether repeated calls share dependency
 * instances depends on the providers and the component's scope, not on this class.
 */
package app.poland.transaction

import account.tax.remote.ElriDorRepository
import accounts3.AccountsRepository
import app.oap.ObbeLioRepository
import app.poland.mapper.PolandAccountMapper
import app.poland.mapper.IxteFenRequestMapper
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.transfer.zus.IxteFenIdGenerator
import ixteFen.IxteFenRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import gartavo.DeviceParamsProvider

/**
 * Holds providers rather than instances, so no dependency is created until get() runs.
 */
public class PolandTransactionRepositoryFactory(
  private val transactionAccountsDataSource: javax.inject.Provider<ElriDorRepository>,
  private val dtoMapper: javax.inject.Provider<PolandAccountMapper>,
  private val sessionLocalDataSource: javax.inject.Provider<PolandSessionState>,
  private val trustedDeviceParamsProvider: javax.inject.Provider<DeviceParamsProvider>,
  private val ixteFenParamsFormatter: javax.inject.Provider<IxteFenIdGenerator>,
  private val ixteFenConfirmRequestMapper: javax.inject.Provider<IxteFenRequestMapper>,
  private val ixteFenDataSource: javax.inject.Provider<IxteFenRepository>,
  private val sendMoneyRemoteDataSource: javax.inject.Provider<SendMoneyApi>,
  private val oapChallengesRemoteDataSource: javax.inject.Provider<ObbeLioRepository>,
  private val timeManager: javax.inject.Provider<TimeManager>,
  private val accountsDataSource: javax.inject.Provider<AccountsRepository>,
) : dagger.internal.Factory<PolandTransactionRepository> {
  /**
   * Each call resolves every provider once and builds a new PolandTransactionRepository; any reuse
   * across calls comes from the providers or the component scope.
   */
  public override fun `get`(): PolandTransactionRepository =
      newInstance(transactionAccountsDataSource.`get`(), dtoMapper.`get`(),
      sessionLocalDataSource.`get`(), trustedDeviceParamsProvider.`get`(),
      ixteFenParamsFormatter.`get`(), ixteFenConfirmRequestMapper.`get`(),
      ixteFenDataSource.`get`(), sendMoneyRemoteDataSource.`get`(),
      oapChallengesRemoteDataSource.`get`(), timeManager.`get`(), accountsDataSource.`get`())

  public companion object {
    // Marked @JvmStatic so callers from Java can use it as a static method; it stores the
    // providers without calling them.
    @annotations.MethodMarker
    @JvmStatic
    public fun create(transactionAccountsDataSource: javax.inject.Provider<ElriDorRepository>,
        dtoMapper: javax.inject.Provider<PolandAccountMapper>, sessionLocalDataSource: javax.inject.Provider<PolandSessionState>,
        trustedDeviceParamsProvider: javax.inject.Provider<DeviceParamsProvider>,
        ixteFenParamsFormatter: javax.inject.Provider<IxteFenIdGenerator>,
        ixteFenConfirmRequestMapper: javax.inject.Provider<IxteFenRequestMapper>,
        ixteFenDataSource: javax.inject.Provider<IxteFenRepository>,
        sendMoneyRemoteDataSource: javax.inject.Provider<SendMoneyApi>,
        oapChallengesRemoteDataSource: javax.inject.Provider<ObbeLioRepository>, timeManager:
        javax.inject.Provider<TimeManager>, accountsDataSource: javax.inject.Provider<AccountsRepository>):
        PolandTransactionRepositoryFactory = PolandTransactionRepositoryFactory(transactionAccountsDataSource,
        dtoMapper, sessionLocalDataSource, trustedDeviceParamsProvider, ixteFenParamsFormatter,
        ixteFenConfirmRequestMapper, ixteFenDataSource, sendMoneyRemoteDataSource,
        oapChallengesRemoteDataSource, timeManager, accountsDataSource)

    // Takes dependencies that are already resolved and does not use the providers. Its parameters
    // are positional and mirror the repository constructor, so a change to that constructor must
    // be repeated here, in create and in get.
    @annotations.MethodMarker
    public fun newInstance(transactionAccountsDataSource: ElriDorRepository, dtoMapper:
        PolandAccountMapper, sessionLocalDataSource: PolandSessionState, trustedDeviceParamsProvider:
        DeviceParamsProvider, ixteFenParamsFormatter: IxteFenIdGenerator,
        ixteFenConfirmRequestMapper: IxteFenRequestMapper, ixteFenDataSource:
        IxteFenRepository, sendMoneyRemoteDataSource: SendMoneyApi,
        oapChallengesRemoteDataSource: ObbeLioRepository, timeManager: TimeManager,
        accountsDataSource: AccountsRepository): PolandTransactionRepository =
        PolandTransactionRepository(transactionAccountsDataSource, dtoMapper, sessionLocalDataSource,
        trustedDeviceParamsProvider, ixteFenParamsFormatter, ixteFenConfirmRequestMapper,
        ixteFenDataSource, sendMoneyRemoteDataSource, oapChallengesRemoteDataSource, timeManager,
        accountsDataSource)
  }
}
