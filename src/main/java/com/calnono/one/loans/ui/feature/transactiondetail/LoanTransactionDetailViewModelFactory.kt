/*
 * Supplies LoanTransactionDetailViewModel instances through Dagger's Factory interface. The
 * factory keeps one Provider per use case plus the SafeFlowUseCaseDelegate. Each get() call pulls
 * a value from every provider and passes them to newInstance in constructor order. create builds
 * the factory from providers, and newInstance builds the view model directly from values that are
 * already resolved.
 */
package com.calnono.one.loans.ui.feature.transactiondetail

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase
import com.calnono.one.loans.domain.usecase.transaction.pdf.GetLoanPdfTransactionUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so no dependency is resolved until get() is called.
 */
class LoanTransactionDetailViewModelFactory(
    private val getLoanTransactionDetailDataUseCase: Provider<GetLoanTransactionDetailDataUseCase>,
    private val getLoanTransactionDetailUseCase: Provider<GetLoanTransactionDetailUseCase>,
    private val storeSelectedLoanTransactionUseCase: Provider<StoreSelectedLoanTransactionUseCase>,
    private val getLoanPdfTransactionUseCase: Provider<GetLoanPdfTransactionUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<LoanTransactionDetailViewModel> {

    /**
     * Resolves all five providers on every call. Whether two view models share a use case object
     * depends on how that use case is bound, not on this class.
     */
    override fun get(): LoanTransactionDetailViewModel =
        newInstance(
            getLoanTransactionDetailDataUseCase.get(),
            getLoanTransactionDetailUseCase.get(),
            storeSelectedLoanTransactionUseCase.get(),
            getLoanPdfTransactionUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        // Only stores the providers; nothing is resolved until get() runs on the returned factory.
        @JvmStatic
        fun create(
            getLoanTransactionDetailDataUseCase: Provider<GetLoanTransactionDetailDataUseCase>,
            getLoanTransactionDetailUseCase: Provider<GetLoanTransactionDetailUseCase>,
            storeSelectedLoanTransactionUseCase: Provider<StoreSelectedLoanTransactionUseCase>,
            getLoanPdfTransactionUseCase: Provider<GetLoanPdfTransactionUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): LoanTransactionDetailViewModelFactory =
            LoanTransactionDetailViewModelFactory(
                getLoanTransactionDetailDataUseCase,
                getLoanTransactionDetailUseCase,
                storeSelectedLoanTransactionUseCase,
                getLoanPdfTransactionUseCase,
                safeFlowUseCaseDelegate
            )

        // Passes the arguments by position to the view model constructor. Adding or reordering a
        // constructor parameter means updating this method, the factory constructor, create and
        // get together.
        @JvmStatic
        fun newInstance(
            getLoanTransactionDetailDataUseCase: GetLoanTransactionDetailDataUseCase,
            getLoanTransactionDetailUseCase: GetLoanTransactionDetailUseCase,
            storeSelectedLoanTransactionUseCase: StoreSelectedLoanTransactionUseCase,
            getLoanPdfTransactionUseCase: GetLoanPdfTransactionUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): LoanTransactionDetailViewModel =
            LoanTransactionDetailViewModel(
                getLoanTransactionDetailDataUseCase,
                getLoanTransactionDetailUseCase,
                storeSelectedLoanTransactionUseCase,
                getLoanPdfTransactionUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
