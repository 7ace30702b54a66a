/*
 * Dagger factory for LoanRepositoryImpl that holds three Providers: the remote loan repository,
 * LoanLocalDataSource and PaymentScheduleMapper. get() resolves all three on each call and passes
 * them to provideInstance, and create only wraps the Providers.
 */
package app.poland.loans

import app.loan.mapper.PaymentScheduleMapper
import app.loans.remote.PolandLoanRepository
import dagger.internal.Factory
import javax.inject.Provider

class LoanRepositoryImplFactory(
    private val loansDataSource: Provider<PolandLoanRepository>,
    private val loanLocalDataSource: Provider<LoanLocalDataSource>,
    private val loansMapper: Provider<PaymentScheduleMapper>,
) : Factory<LoanRepositoryImpl> {

    /**
     * Returns a new repository on every call; this factory caches nothing.
     */
    override fun get(): LoanRepositoryImpl {
        return provideInstance(loansDataSource.get(), loanLocalDataSource.get(), loansMapper.get())
    }

    companion object {
        /**
         * Stores the Providers without resolving any of them.
         */
        @JvmStatic
        fun create(
            loansDataSource: Provider<PolandLoanRepository>,
            loanLocalDataSource: Provider<LoanLocalDataSource>,
            loansMapper: Provider<PaymentScheduleMapper>,
        ): LoanRepositoryImplFactory {
            return LoanRepositoryImplFactory(loansDataSource, loanLocalDataSource, loansMapper)
        }

        @JvmStatic
        fun provideInstance(
            loansDataSource: PolandLoanRepository,
            loanLocalDataSource: LoanLocalDataSource,
            loansMapper: PaymentScheduleMapper,
        ): LoanRepositoryImpl {
            return LoanRepositoryImpl(loansDataSource, loanLocalDataSource, loansMapper)
        }
    }
}
