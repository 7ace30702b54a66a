/*
 * Builds LoanTransactionDetailComposeViewModel instances from nine providers, one for each
 * constructor argument. The constructor keeps the providers unresolved. get() asks each provider
 * for a value at the moment it is called and passes all nine to newInstance, which calls the view
 * model constructor in the same order. create() builds the factory from providers, and
 * newInstance() skips the providers when the dependencies already exist. Providers are read on
 * every get(), so whether two view models share a dependency depends on each provider's scope, not
 * on this class.
 */
package com.calnono.one.loans.ui.feature.transactiondetail.compose

import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase
import com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase
import com.calnono.one.loans.domain.usecase.transaction.pdf.GetLoanPdfTransactionUseCase
import loan.detail.decorator.CarouselNavigationDecorator
import loan.detail.decorator.LoanCarouselDecorator

/**
 * The parameter order here matches create(), get() and newInstance(). All nine types differ, so a
 * reordering would fail to compile rather than mix up values.
 */
public class LoanTransactionDetailComposeViewModel_Factory(
  private val getLoanTransactionDetailDataUseCaseProvider: Provider<GetLoanTransactionDetailDataUseCase>,
  private val getLoanTransactionDetailUseCaseProvider: Provider<GetLoanTransactionDetailUseCase>,
  private val storeSelectedLoanTransactionUseCaseProvider:
      Provider<StoreSelectedLoanTransactionUseCase>,
  private val getLoanPdfTransactionUseCaseProvider: Provider<GetLoanPdfTransactionUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val cymeToProvider: Provider<LoanCarouselDecorator>,
  private val transactionDetailOptionDecoratorProvider: Provider<CarouselNavigationDecorator>,
  private val stringLoaderProvider: Provider<LocalizedStrings>,
  private val timeManagerProvider: Provider<TimeManager>,
) : Factory<LoanTransactionDetailComposeViewModel> {
  /**
   * Each call returns a new view model because newInstance always calls the constructor. The
   * providers are read in declaration order, so cymeToProvider is resolved sixth and
   * timeManagerProvider last.
   */
  public override fun `get`(): LoanTransactionDetailComposeViewModel =
      newInstance(getLoanTransactionDetailDataUseCaseProvider.get(),
      getLoanTransactionDetailUseCaseProvider.get(),
      storeSelectedLoanTransactionUseCaseProvider.get(), getLoanPdfTransactionUseCaseProvider.get(),
      safeFlowUseCaseDelegateProvider.get(), cymeToProvider.get(),
      transactionDetailOptionDecoratorProvider.get(), stringLoaderProvider.get(),
      timeManagerProvider.get())

  /**
   * These static helpers mirror the two constructors, so callers do not need a factory instance to
   * build either one.
   */
  public companion object {
    @JvmStatic
    public fun create(getLoanTransactionDetailDataUseCaseProvider:
        Provider<GetLoanTransactionDetailDataUseCase>, getLoanTransactionDetailUseCaseProvider:
        Provider<GetLoanTransactionDetailUseCase>,
        storeSelectedLoanTransactionUseCaseProvider: Provider<StoreSelectedLoanTransactionUseCase>,
        getLoanPdfTransactionUseCaseProvider: Provider<GetLoanPdfTransactionUseCase>,
        safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        cymeToProvider: Provider<LoanCarouselDecorator>,
        transactionDetailOptionDecoratorProvider: Provider<CarouselNavigationDecorator>,
        stringLoaderProvider: Provider<LocalizedStrings>, timeManagerProvider: Provider<TimeManager>):
        LoanTransactionDetailComposeViewModel_Factory =
        LoanTransactionDetailComposeViewModel_Factory(getLoanTransactionDetailDataUseCaseProvider,
        getLoanTransactionDetailUseCaseProvider, storeSelectedLoanTransactionUseCaseProvider,
        getLoanPdfTransactionUseCaseProvider, safeFlowUseCaseDelegateProvider, cymeToProvider,
        transactionDetailOptionDecoratorProvider, stringLoaderProvider, timeManagerProvider)

    // Forwards nine built dependencies by position, so cymeTo fills the sixth constructor slot and
    // transactionDetailOptionDecorator the seventh.
    @JvmStatic
    public fun newInstance(getLoanTransactionDetailDataUseCase: GetLoanTransactionDetailDataUseCase,
        getLoanTransactionDetailUseCase: GetLoanTransactionDetailUseCase,
        storeSelectedLoanTransactionUseCase: StoreSelectedLoanTransactionUseCase,
        getLoanPdfTransactionUseCase: GetLoanPdfTransactionUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, cymeTo: LoanCarouselDecorator,
        transactionDetailOptionDecorator: CarouselNavigationDecorator,
        stringLoader: LocalizedStrings, timeManager: TimeManager):
        LoanTransactionDetailComposeViewModel = LoanTransactionDetailComposeViewModel(getLoanTransactionDetailDataUseCase,
        getLoanTransactionDetailUseCase, storeSelectedLoanTransactionUseCase,
        getLoanPdfTransactionUseCase, safeFlowUseCaseDelegate, cymeTo,
        transactionDetailOptionDecorator, stringLoader, timeManager)
  }
}
