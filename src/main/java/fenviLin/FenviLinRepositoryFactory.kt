/*
 * Builds FenviLinRepositoryImpl instances for dependency injection from five providers, one for
 * each constructor parameter. The static create wraps the providers in a factory. Its get unwraps
 * them and passes the values to the static newInstance, which calls the constructor directly.
 * Because values are passed by position, get, create and newInstance must all keep the
 * constructor's parameter order.
 */
package fenviLin

import account.transactions.TransactionRepository
import app.accounts.navigation.NavigationModule
import app.navigation23.NavigationInterpreter
import app.navigation27.NavigationRepository
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import model.contract.ContractF
import annotations.MethodMarker as c_2
/**
 * Creates a new FenviLinRepositoryImpl on every get(), taking each dependency from its
 * provider at call time.
 */
public class FenviLinRepositoryFactory(
  private val fallbackOptionsProvider: a_2<NavigationModule>,
  private val selectedFundRepository: a_2<ContractF>,
  private val fundsRepository: a_2<TransactionRepository>,
  private val navigationInterpreter: a_2<NavigationInterpreter>,
  private val fundsOptionsMatrixRepository: a_2<NavigationRepository>,
) : e_2<FenviLinRepositoryImpl> {
  /**
   * Providers are read in constructor order. If one throws, the exception propagates and no
   * repository is built.
   */
  override fun `get`(): FenviLinRepositoryImpl = newInstance(
      fallbackOptionsProvider.`get`(),
      selectedFundRepository.`get`(),
      fundsRepository.`get`(),
      navigationInterpreter.`get`(),
      fundsOptionsMatrixRepository.`get`(),
      )

  public companion object {
    @JvmStatic
    @c_2
    public fun create(
      fallbackOptionsProvider: a_2<NavigationModule>,
      selectedFundRepository: a_2<ContractF>,
      fundsRepository: a_2<TransactionRepository>,
      navigationInterpreter: a_2<NavigationInterpreter>,
      fundsOptionsMatrixRepository: a_2<NavigationRepository>,
    ): FenviLinRepositoryFactory = FenviLinRepositoryFactory(
      fallbackOptionsProvider,
      selectedFundRepository,
      fundsRepository,
      navigationInterpreter,
      fundsOptionsMatrixRepository,
      )

    // Lets a caller that already holds the five resolved dependencies build a repository without
    // going through providers.
    @JvmStatic
    @c_2
    public fun newInstance(
      fallbackOptionsProvider: NavigationModule,
      selectedFundRepository: ContractF,
      fundsRepository: TransactionRepository,
      navigationInterpreter: NavigationInterpreter,
      fundsOptionsMatrixRepository: NavigationRepository,
    ): FenviLinRepositoryImpl = FenviLinRepositoryImpl(
      fallbackOptionsProvider,
      selectedFundRepository,
      fundsRepository,
      navigationInterpreter,
      fundsOptionsMatrixRepository,
      )
  }
}
