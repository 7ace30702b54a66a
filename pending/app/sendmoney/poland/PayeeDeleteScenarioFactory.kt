/*
 * A Dagger Factory that builds PayeeDeleteScenario from four Providers, one for each constructor
 * dependency. get() resolves every provider on each call and hands the values to newInstance, so
 * the providers' own scoping decides whether instances are shared. create wraps the providers
 * without resolving them, and nothing is built until get() is called.
 */
package app.sendmoney.poland

import javax.inject.Provider
import annotations.MethodMarker
import app.payee.selection.SelectedPayeeDataSource
import app.user.session.UserSessionStore
import dagger.internal.Factory
import payees.PayeesRemoteSource
import poland.transfer2.PolandTransferReader

public class PayeeDeleteScenarioFactory(
  private val localDataSourceProvider: Provider<PolandTransferReader>,
  private val selectedPayeeDataSourceProvider: Provider<SelectedPayeeDataSource>,
  private val payeesRemoteDataSourceProvider: Provider<PayeesRemoteSource>,
  private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
) : Factory<PayeeDeleteScenario> {
  /**
   * Each provider is read again on every call, in constructor order, and a new PayeeDeleteScenario
   * is built each time.
   */
  override fun `get`(): PayeeDeleteScenario = newInstance(
    localDataSourceProvider.`get`(),
    selectedPayeeDataSourceProvider.`get`(),
    payeesRemoteDataSourceProvider.`get`(),
    userPrefsLocalDataSourceProvider.`get`(),
  )

  public companion object {
    // Only stores the providers, so no dependency is created until get() runs.
    @JvmStatic
    @MethodMarker
    public fun create(
      localDataSourceProvider: Provider<PolandTransferReader>,
      selectedPayeeDataSourceProvider: Provider<SelectedPayeeDataSource>,
      payeesRemoteDataSourceProvider: Provider<PayeesRemoteSource>,
      userPrefsLocalDataSourceProvider: Provider<UserSessionStore>,
    ): PayeeDeleteScenarioFactory = PayeeDeleteScenarioFactory(
      localDataSourceProvider,
      selectedPayeeDataSourceProvider, payeesRemoteDataSourceProvider,
      userPrefsLocalDataSourceProvider,
    )

    // Builds the scenario straight from resolved dependencies; the arguments are passed in the
    // same order as the PayeeDeleteScenario constructor.
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      localDataSource: PolandTransferReader,
      selectedPayeeDataSource: SelectedPayeeDataSource,
      payeesRemoteDataSource: PayeesRemoteSource,
      userPrefsLocalDataSource: UserSessionStore,
    ): PayeeDeleteScenario = PayeeDeleteScenario(localDataSource, selectedPayeeDataSource,
        payeesRemoteDataSource, userPrefsLocalDataSource)
  }
}
