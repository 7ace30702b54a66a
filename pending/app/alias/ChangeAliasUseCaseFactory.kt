/*
 * Dagger factory for ChangeAliasUseCase. It holds one Provider per constructor dependency. On each
 * get call it asks every provider for an instance and passes them to newInstance, which calls the
 * constructor. create only wraps the providers, so no dependency is resolved until get runs.
 */
package app.alias

import javax.inject.Provider
import dagger.internal.Factory
import accounts.ordering.AccountsRepository
import app.poland.loans.LoanLocalDataSource
import app.dravazo.DravaZoRepository
import app.products.data.DepositsSource
import app.rallatix.RallaTixRepository
import app.cards.repository.CardRepository
import pg.funds.PgFundsRepository

class ChangeAliasUseCaseFactory(
  private val dravaZoRemoteDataSourceProvider: Provider<DravaZoRepository>,
  private val accountLocalDataSourceProvider: Provider<AccountsRepository>,
  private val cardLocalDataSourceProvider: Provider<CardRepository>,
  private val depositLocalDataSourceProvider: Provider<DepositsSource>,
  private val loansLocalDataSourceProvider: Provider<LoanLocalDataSource>,
  private val rallaTixLocalDataSourceProvider: Provider<RallaTixRepository>,
  private val fundLocalDataSourceProvider: Provider<PgFundsRepository>
) : Factory<ChangeAliasUseCase> {
  /**
   * Builds a new use case on every call, taking one instance from each provider in constructor
   * order.
   */
  override fun `get`(): ChangeAliasUseCase = newInstance(dravaZoRemoteDataSourceProvider.get(),
      accountLocalDataSourceProvider.get(), cardLocalDataSourceProvider.get(),
      depositLocalDataSourceProvider.get(), loansLocalDataSourceProvider.get(),
      rallaTixLocalDataSourceProvider.get(), fundLocalDataSourceProvider.get())

  companion object {
    // Static entry point that takes the providers and stores them without calling get on any of
    // them.
    @JvmStatic
    fun create(dravaZoRemoteDataSource: Provider<DravaZoRepository>,
        accountLocalDataSource: Provider<AccountsRepository>, cardLocalDataSource: Provider<CardRepository>,
        depositLocalDataSource: Provider<DepositsSource>, loansLocalDataSource: Provider<LoanLocalDataSource>,
        rallaTixLocalDataSource: Provider<RallaTixRepository>,
        fundLocalDataSource: Provider<PgFundsRepository>): ChangeAliasUseCaseFactory =
        ChangeAliasUseCaseFactory(dravaZoRemoteDataSource, accountLocalDataSource,
            cardLocalDataSource, depositLocalDataSource, loansLocalDataSource,
            rallaTixLocalDataSource, fundLocalDataSource)

    // Constructs the use case directly for callers that already hold the dependencies, bypassing
    // the providers.
    @JvmStatic
    fun newInstance(dravaZoRemoteDataSource: DravaZoRepository,
        accountLocalDataSource: AccountsRepository, cardLocalDataSource: CardRepository,
        depositLocalDataSource: DepositsSource, loansLocalDataSource: LoanLocalDataSource,
        rallaTixLocalDataSource: RallaTixRepository,
        fundLocalDataSource: PgFundsRepository): ChangeAliasUseCase = ChangeAliasUseCase(dravaZoRemoteDataSource,
        accountLocalDataSource, cardLocalDataSource, depositLocalDataSource, loansLocalDataSource,
        rallaTixLocalDataSource, fundLocalDataSource)
  }
}
