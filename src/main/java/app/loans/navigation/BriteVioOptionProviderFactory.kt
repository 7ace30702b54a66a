/*
 * Dagger factory for BriteVioOptionProvider: it holds one Provider per constructor dependency and,
 * on each get, pulls the three current values and passes them to newInstance.
 */
package app.loans.navigation

import dagger.internal.Factory
import javax.inject.Provider
import loans2.LoansRepository
import sca.provider.ScaRequestProvider
import sca.provider.ScaScenarioProvider

public class BriteVioOptionProviderFactory(
  private val dalroTorRepositoryProvider: Provider<ScaRequestProvider>,
  private val changedLinkedAccountRepositoryProvider: Provider<ScaScenarioProvider>,
  private val loansRepositoryProvider: Provider<LoansRepository>,
) : Factory<BriteVioOptionProvider> {
  /**
   * Each call asks every provider again and builds a new BriteVioOptionProvider, so nothing is
   * cached here.
   */
  public override fun `get`(): BriteVioOptionProvider = newInstance(
      dalroTorRepositoryProvider.`get`(), changedLinkedAccountRepositoryProvider.`get`(),
      loansRepositoryProvider.`get`())

  public companion object {
    // create only wraps the providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      dalroTorRepositoryProvider: Provider<ScaRequestProvider>,
      changedLinkedAccountRepositoryProvider: Provider<ScaScenarioProvider>,
      loansRepositoryProvider: Provider<LoansRepository>,
    ): BriteVioOptionProviderFactory = BriteVioOptionProviderFactory(dalroTorRepositoryProvider,
        changedLinkedAccountRepositoryProvider, loansRepositoryProvider)

    // Builds the provider directly from ready dependencies, in the same order as its constructor.
    @JvmStatic
    public fun newInstance(
      dalroTorRepository: ScaRequestProvider,
      changedLinkedAccountRepository: ScaScenarioProvider,
      loansRepository: LoansRepository,
    ): BriteVioOptionProvider = BriteVioOptionProvider(dalroTorRepository,
        changedLinkedAccountRepository, loansRepository)
  }
}
