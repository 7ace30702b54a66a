/*
 * A Dagger Factory that builds PayeeScaScenario from seven Providers, one for each constructor
 * dependency. get() resolves every provider again on each call and passes the values to
 * newInstance in constructor order. A new scenario is therefore built on every call, while the
 * providers decide whether the dependencies themselves are shared. create only stores the
 * providers and resolves none of them, so building is deferred until get() runs.
 */
package app.sendmoney.poland

import javax.inject.Provider
import annotations.MethodMarker
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.payee.selection.SelectedPayeeDataSource
import app.poland.session.PolandSessionState
import dagger.internal.Factory
import payees.PayeesRemoteSource
import poland.transfer2.PolandTransferReader
import dorterel.DorteRelListRepository

public class PayeeScaScenarioFactory(
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val localDataSourceProvider: Provider<PolandTransferReader>,
  private val remoteDataSourceProvider: Provider<PayeesRemoteSource>,
  private val selectedPayeeDataSourceProvider: Provider<SelectedPayeeDataSource>,
  private val oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
  private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
  private val dorteRelRepositoryProvider: Provider<DorteRelListRepository>,
) : Factory<PayeeScaScenario> {
  /**
   * The providers are read in the exact parameter order of PayeeScaScenario, so the language store
   * comes first and the DorteRel repository last.
   */
  override fun `get`(): PayeeScaScenario = newInstance(
    languageRepositoryProvider.`get`(),
    localDataSourceProvider.`get`(),
    remoteDataSourceProvider.`get`(),
    selectedPayeeDataSourceProvider.`get`(),
    oapChallengesRemoteDataSourceProvider.`get`(),
    sessionLocalDataSourceProvider.`get`(),
    dorteRelRepositoryProvider.`get`(),
  )

  public companion object {
    // Wraps the seven providers in a new factory without calling any of them.
    @JvmStatic
    @MethodMarker
    public fun create(
      languageRepositoryProvider: Provider<LanguageStore>,
      localDataSourceProvider: Provider<PolandTransferReader>,
      remoteDataSourceProvider: Provider<PayeesRemoteSource>,
      selectedPayeeDataSourceProvider: Provider<SelectedPayeeDataSource>,
      oapChallengesRemoteDataSourceProvider: Provider<ObbeLioRepository>,
      sessionLocalDataSourceProvider: Provider<PolandSessionState>,
      dorteRelRepositoryProvider: Provider<DorteRelListRepository>,
    ): PayeeScaScenarioFactory = PayeeScaScenarioFactory(
      languageRepositoryProvider,
      localDataSourceProvider, remoteDataSourceProvider, selectedPayeeDataSourceProvider,
      oapChallengesRemoteDataSourceProvider, sessionLocalDataSourceProvider,
      dorteRelRepositoryProvider,
    )

    // Builds the scenario from already resolved dependencies, so callers that hold the objects can
    // skip the providers. The arguments follow the PayeeScaScenario constructor order.
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      languageRepository: LanguageStore,
      localDataSource: PolandTransferReader,
      remoteDataSource: PayeesRemoteSource,
      selectedPayeeDataSource: SelectedPayeeDataSource,
      oapChallengesRemoteDataSource: ObbeLioRepository,
      sessionLocalDataSource: PolandSessionState,
      dorteRelRepository: DorteRelListRepository,
    ): PayeeScaScenario = PayeeScaScenario(languageRepository,
        localDataSource, remoteDataSource, selectedPayeeDataSource, oapChallengesRemoteDataSource,
        sessionLocalDataSource, dorteRelRepository)
  }
}
