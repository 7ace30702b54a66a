/*
 * Dagger factory for BlikRecurringPaymentsRepositoryImpl and its five dependencies: the onboarding
 * status, the remote repository and three mappers. create stores the providers, get resolves them,
 * and newInstance builds the repository with every argument passed through in constructor order.
 */
package recurringpayments

import app.blik.mappers.RecurringPaymentAliasMapper
import app.blik.mappers.RecurringPaymentHistoryMapper
import blik.onboarding2.BlikOnboardingStatus
import app.blik6.BlikRecurringPaymentsRepository
import app.blik.mapper.BlikTransactionMapper
import dagger.internal.Factory
import javax.inject.Provider

class BlikRecurringPaymentsRepositoryImplFactory(
  private val blikRecurringPaymentsLocalDataSource: Provider<BlikOnboardingStatus>,
  private val blikRecurringPaymentsRemoteDataSource: Provider<BlikRecurringPaymentsRepository>,
  private val transactionToConfirmMapper: Provider<BlikTransactionMapper>,
  private val aliasMapper: Provider<RecurringPaymentAliasMapper>,
  private val historyMapper: Provider<RecurringPaymentHistoryMapper>,
) : Factory<BlikRecurringPaymentsRepositoryImpl> {
  /**
   * All five providers are resolved on each call, in the order the constructor takes them, and a
   * new repository is built each time because the factory caches nothing.
   */
  override fun `get`(): BlikRecurringPaymentsRepositoryImpl = newInstance(blikRecurringPaymentsLocalDataSource.`get`(),
      blikRecurringPaymentsRemoteDataSource.`get`(), transactionToConfirmMapper.`get`(),
      aliasMapper.`get`(), historyMapper.`get`())

  public companion object {
    // Only wraps the providers; none of them is resolved until get is called.
    @JvmStatic
    public fun create(
      blikRecurringPaymentsLocalDataSource: Provider<BlikOnboardingStatus>,
      blikRecurringPaymentsRemoteDataSource: Provider<BlikRecurringPaymentsRepository>,
      transactionToConfirmMapper: Provider<BlikTransactionMapper>,
      aliasMapper: Provider<RecurringPaymentAliasMapper>,
      historyMapper: Provider<RecurringPaymentHistoryMapper>,
    ): BlikRecurringPaymentsRepositoryImplFactory = BlikRecurringPaymentsRepositoryImplFactory(blikRecurringPaymentsLocalDataSource,
        blikRecurringPaymentsRemoteDataSource, transactionToConfirmMapper, aliasMapper,
        historyMapper)

    // Builds the repository directly from ready instances. The arguments go through unchanged and
    // in constructor order, so a new constructor parameter must be added here, in create and in
    // get alike.
    @JvmStatic
    public fun newInstance(
      blikRecurringPaymentsLocalDataSource: BlikOnboardingStatus,
      blikRecurringPaymentsRemoteDataSource: BlikRecurringPaymentsRepository,
      transactionToConfirmMapper: BlikTransactionMapper,
      aliasMapper: RecurringPaymentAliasMapper,
      historyMapper: RecurringPaymentHistoryMapper,
    ): BlikRecurringPaymentsRepositoryImpl = BlikRecurringPaymentsRepositoryImpl(blikRecurringPaymentsLocalDataSource,
        blikRecurringPaymentsRemoteDataSource, transactionToConfirmMapper, aliasMapper, historyMapper)
  }
}
