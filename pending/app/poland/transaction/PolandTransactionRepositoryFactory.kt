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
 * This holds one dependency source per repository constructor parameter, kept in the same order as
 * the constructor.
 */
public class PolandTransactionRepositoryFactory(
  private val transactionAccountsDataSource: L20.a_2<ElriDorRepository>,
  private val dtoMapper: L20.a_2<PolandAccountMapper>,
  private val sessionLocalDataSource: L20.a_2<PolandSessionState>,
  private val trustedDeviceParamsProvider: L20.a_2<DeviceParamsProvider>,
  private val ixteFenParamsFormatter: L20.a_2<IxteFenIdGenerator>,
  private val ixteFenConfirmRequestMapper: L20.a_2<IxteFenRequestMapper>,
  private val ixteFenDataSource: L20.a_2<IxteFenRepository>,
  private val sendMoneyRemoteDataSource: L20.a_2<SendMoneyApi>,
  private val oapChallengesRemoteDataSource: L20.a_2<ObbeLioRepository>,
  private val timeManager: L20.a_2<TimeManager>,
  private val accountsDataSource: L20.a_2<AccountsRepository>,
) : aW.e_2<PolandTransactionRepository> {
  /**
   * Each call fetches all eleven dependencies again and builds a new repository, so no instance is
   * shared between calls. Arguments are passed by position and must follow the constructor order
   * of PolandTransactionRepository.
   */
  public override fun `get`(): PolandTransactionRepository =
      newInstance(transactionAccountsDataSource.`get`(), dtoMapper.`get`(),
      sessionLocalDataSource.`get`(), trustedDeviceParamsProvider.`get`(),
      ixteFenParamsFormatter.`get`(), ixteFenConfirmRequestMapper.`get`(),
      ixteFenDataSource.`get`(), sendMoneyRemoteDataSource.`get`(),
      oapChallengesRemoteDataSource.`get`(), timeManager.`get`(), accountsDataSource.`get`())

  public companion object {
    // This only wraps the given sources in a new factory. Nothing is fetched until get() is
    // called.
    @Z20.c_2
    @JvmStatic
    public fun create(transactionAccountsDataSource: L20.a_2<ElriDorRepository>,
        dtoMapper: L20.a_2<PolandAccountMapper>, sessionLocalDataSource: L20.a_2<PolandSessionState>,
        trustedDeviceParamsProvider: L20.a_2<DeviceParamsProvider>,
        ixteFenParamsFormatter: L20.a_2<IxteFenIdGenerator>,
        ixteFenConfirmRequestMapper: L20.a_2<IxteFenRequestMapper>,
        ixteFenDataSource: L20.a_2<IxteFenRepository>,
        sendMoneyRemoteDataSource: L20.a_2<SendMoneyApi>,
        oapChallengesRemoteDataSource: L20.a_2<ObbeLioRepository>, timeManager:
        L20.a_2<TimeManager>, accountsDataSource: L20.a_2<AccountsRepository>):
        PolandTransactionRepositoryFactory = PolandTransactionRepositoryFactory(transactionAccountsDataSource,
        dtoMapper, sessionLocalDataSource, trustedDeviceParamsProvider, ixteFenParamsFormatter,
        ixteFenConfirmRequestMapper, ixteFenDataSource, sendMoneyRemoteDataSource,
        oapChallengesRemoteDataSource, timeManager, accountsDataSource)

    // This constructs the repository straight from resolved dependencies in constructor order.
    // Reordering the repository's parameters means updating this call and get() together.
    @Z20.c_2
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
