/*
 * Builds a LoansHomeViewModel from 24 dependencies while putting off their lookup until a view
 * model is actually requested. The class holds one javax.inject Provider per dependency. The
 * static create method only wraps those providers in a new factory. Calling get() resolves every
 * provider and hands the results to newInstance, which calls the view model constructor directly.
 * The same 24 dependencies appear in the same positional order in the constructor, create, get,
 * newInstance and the LoansHomeViewModel call, so a dependency added or moved in one place has to
 * be added or moved in all of them.
 */
package com.calnono.one.loans.ui.feature.home

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import app.resources5.LocalizedStrings
import app.store.Store
import filter2.TransactionFilter
import loan.detail.decorator.LoanCarouselDecorator
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.detail.GetTier2LoanDetailUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.home.CheckOverdueAmountDialogUseCase
import com.calnono.one.loans.domain.usecase.home.CloseLoansHomeNextEuriborReviewMessageUseCase
import com.calnono.one.loans.domain.usecase.home.GetSelraZoPlanInstalmentsUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanDetailAmortizationPlanUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanHomeOptionsUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanListUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoanSubTypeUseCase
import com.calnono.one.loans.domain.usecase.home.GetLoansHomeNextEuriborReviewMessageVisibilityUseCase
import com.calnono.one.loans.domain.usecase.home.StoreOverdueAmountDialogShownUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedSelraZoPlanInstalmentUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanUseCase
import com.calnono.one.loans.domain.usecase.transaction.GetLoanTransactionsListUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate

/**
 * Keeping Providers instead of ready instances means building the factory resolves nothing. Each
 * dependency is looked up only inside get(), and again on every later call to get(). Whether two
 * view models from this factory share a dependency instance therefore depends on how each Provider
 * is scoped, not on this class. The fields are only read in get(), and nothing in this class
 * checks them.
 */
class LoansHomeViewModelFactory(
    private val getLoanHomeOptionsUseCase: Provider<GetLoanHomeOptionsUseCase>,
    private val getLoanListUseCase: Provider<GetLoanListUseCase>,
    private val getLoanDetailUseCase: Provider<GetTier2LoanDetailUseCase>,
    private val getLoanTransactionsListUseCase: Provider<GetLoanTransactionsListUseCase>,
    private val setBraraTecUseCase: Provider<SetBraraTecUseCase>,
    private val storeSelectedLoanUseCase: Provider<StoreSelectedLoanUseCase>,
    private val storeSelectedLoanTransactionUseCase: Provider<StoreSelectedLoanTransactionUseCase>,
    private val checkOverdueAmountDialogUseCase: Provider<CheckOverdueAmountDialogUseCase>,
    private val storeOverdueAmountDialogShownUseCase: Provider<StoreOverdueAmountDialogShownUseCase>,
    private val getLoanDetailAmortizationPlanUseCase: Provider<GetLoanDetailAmortizationPlanUseCase>,
    private val getSelraZoPlanInstalmentsUseCase: Provider<GetSelraZoPlanInstalmentsUseCase>,
    private val storeSelectedSelraZoPlanInstalmentUseCase: Provider<StoreSelectedSelraZoPlanInstalmentUseCase>,
    private val cymeTo: Provider<LoanCarouselDecorator>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getLoanSubTypeUseCase: Provider<GetLoanSubTypeUseCase>,
    private val loansConfig: Provider<TransactionFilter>,
    private val coreEventBus: Provider<CoreEventBus>,
    private val productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
    private val closeLoansHomeNextEuriborReviewMessageUseCase: Provider<CloseLoansHomeNextEuriborReviewMessageUseCase>,
    private val getLoansHomeNextEuriborReviewMessageVisibilityUseCase: Provider<GetLoansHomeNextEuriborReviewMessageVisibilityUseCase>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val sharedDataInterface: Provider<Store>,
    private val staticFeatureFlags: Provider<FeatureFlagReader>,
) : Factory<LoansHomeViewModel> {
    // Each call resolves each of the 24 providers once, in argument order, and passes the results
    // to newInstance by position, so every call yields a fresh view model. For example, calling
    // get() twice makes 48 provider lookups and builds two separate LoansHomeViewModel objects. If
    // any provider throws, the exception leaves this method and no view model is built. The
    // providers listed before the failing one will already have been called by then.
    override fun get(): LoansHomeViewModel =
        newInstance(
            getLoanHomeOptionsUseCase.get(),
            getLoanListUseCase.get(),
            getLoanDetailUseCase.get(),
            getLoanTransactionsListUseCase.get(),
            setBraraTecUseCase.get(),
            storeSelectedLoanUseCase.get(),
            storeSelectedLoanTransactionUseCase.get(),
            checkOverdueAmountDialogUseCase.get(),
            storeOverdueAmountDialogShownUseCase.get(),
            getLoanDetailAmortizationPlanUseCase.get(),
            getSelraZoPlanInstalmentsUseCase.get(),
            storeSelectedSelraZoPlanInstalmentUseCase.get(),
            cymeTo.get(),
            stringLoader.get(),
            safeFlowUseCaseDelegate.get(),
            getLoanSubTypeUseCase.get(),
            loansConfig.get(),
            coreEventBus.get(),
            productHomeDiscreetModeDelegate.get(),
            closeLoansHomeNextEuriborReviewMessageUseCase.get(),
            getLoansHomeNextEuriborReviewMessageVisibilityUseCase.get(),
            staticAppConfig.get(),
            sharedDataInterface.get(),
            staticFeatureFlags.get(),
            )

    // Static entry points for the two construction steps. create turns providers into a factory,
    // and newInstance turns resolved instances into a view model. Neither keeps state between
    // calls or caches what it returns, so every call produces a new object.
    companion object {
        // @JvmStatic lets Java callers reach create as a static method on
        // LoansHomeViewModelFactory itself, not only through the Companion object. The method
        // passes the 24 providers to the constructor unchanged and in the same order. It does not
        // call any of them, so a provider that would fail only shows this when get() runs later.
        // Each call returns a new factory, and two factories built from the same providers still
        // resolve dependencies on their own.
        @JvmStatic
        @MethodMarker
        fun create(
            getLoanHomeOptionsUseCase: Provider<GetLoanHomeOptionsUseCase>,
            getLoanListUseCase: Provider<GetLoanListUseCase>,
            getLoanDetailUseCase: Provider<GetTier2LoanDetailUseCase>,
            getLoanTransactionsListUseCase: Provider<GetLoanTransactionsListUseCase>,
            setBraraTecUseCase: Provider<SetBraraTecUseCase>,
            storeSelectedLoanUseCase: Provider<StoreSelectedLoanUseCase>,
            storeSelectedLoanTransactionUseCase: Provider<StoreSelectedLoanTransactionUseCase>,
            checkOverdueAmountDialogUseCase: Provider<CheckOverdueAmountDialogUseCase>,
            storeOverdueAmountDialogShownUseCase: Provider<StoreOverdueAmountDialogShownUseCase>,
            getLoanDetailAmortizationPlanUseCase: Provider<GetLoanDetailAmortizationPlanUseCase>,
            getSelraZoPlanInstalmentsUseCase: Provider<GetSelraZoPlanInstalmentsUseCase>,
            storeSelectedSelraZoPlanInstalmentUseCase: Provider<StoreSelectedSelraZoPlanInstalmentUseCase>,
            cymeTo: Provider<LoanCarouselDecorator>,
            stringLoader: Provider<LocalizedStrings>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getLoanSubTypeUseCase: Provider<GetLoanSubTypeUseCase>,
            loansConfig: Provider<TransactionFilter>,
            coreEventBus: Provider<CoreEventBus>,
            productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
            closeLoansHomeNextEuriborReviewMessageUseCase: Provider<CloseLoansHomeNextEuriborReviewMessageUseCase>,
            getLoansHomeNextEuriborReviewMessageVisibilityUseCase: Provider<GetLoansHomeNextEuriborReviewMessageVisibilityUseCase>,
            staticAppConfig: Provider<SettingsStore>,
            sharedDataInterface: Provider<Store>,
            staticFeatureFlags: Provider<FeatureFlagReader>,
        ): LoansHomeViewModelFactory =
            LoansHomeViewModelFactory(
                getLoanHomeOptionsUseCase,
                getLoanListUseCase,
                getLoanDetailUseCase,
                getLoanTransactionsListUseCase,
                setBraraTecUseCase,
                storeSelectedLoanUseCase,
                storeSelectedLoanTransactionUseCase,
                checkOverdueAmountDialogUseCase,
                storeOverdueAmountDialogShownUseCase,
                getLoanDetailAmortizationPlanUseCase,
                getSelraZoPlanInstalmentsUseCase,
                storeSelectedSelraZoPlanInstalmentUseCase,
                cymeTo,
                stringLoader,
                safeFlowUseCaseDelegate,
                getLoanSubTypeUseCase,
                loansConfig,
                coreEventBus,
                productHomeDiscreetModeDelegate,
                closeLoansHomeNextEuriborReviewMessageUseCase,
                getLoansHomeNextEuriborReviewMessageVisibilityUseCase,
                staticAppConfig,
                sharedDataInterface,
                staticFeatureFlags
            )

        // Takes dependencies that are already resolved, so a view model can be built without any
        // Provider, as get() does after its lookups. Unlike create, this method has no @JvmStatic,
        // so Java code reaches it through the Companion object. The arguments go to
        // LoansHomeViewModel by position, so this parameter list must keep the same order as that
        // constructor and as the list in get(). The method adds no checks or defaults of its own:
        // whatever instance each parameter receives is exactly what the view model gets, and each
        // call builds a separate view model.
        @MethodMarker
        fun newInstance(
            getLoanHomeOptionsUseCase: GetLoanHomeOptionsUseCase,
            getLoanListUseCase: GetLoanListUseCase,
            getLoanDetailUseCase: GetTier2LoanDetailUseCase,
            getLoanTransactionsListUseCase: GetLoanTransactionsListUseCase,
            setBraraTecUseCase: SetBraraTecUseCase,
            storeSelectedLoanUseCase: StoreSelectedLoanUseCase,
            storeSelectedLoanTransactionUseCase: StoreSelectedLoanTransactionUseCase,
            checkOverdueAmountDialogUseCase: CheckOverdueAmountDialogUseCase,
            storeOverdueAmountDialogShownUseCase: StoreOverdueAmountDialogShownUseCase,
            getLoanDetailAmortizationPlanUseCase: GetLoanDetailAmortizationPlanUseCase,
            getSelraZoPlanInstalmentsUseCase: GetSelraZoPlanInstalmentsUseCase,
            storeSelectedSelraZoPlanInstalmentUseCase: StoreSelectedSelraZoPlanInstalmentUseCase,
            cymeTo: LoanCarouselDecorator,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getLoanSubTypeUseCase: GetLoanSubTypeUseCase,
            loansConfig: TransactionFilter,
            coreEventBus: CoreEventBus,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            closeLoansHomeNextEuriborReviewMessageUseCase: CloseLoansHomeNextEuriborReviewMessageUseCase,
            getLoansHomeNextEuriborReviewMessageVisibilityUseCase: GetLoansHomeNextEuriborReviewMessageVisibilityUseCase,
            staticAppConfig: SettingsStore,
            sharedDataInterface: Store,
            staticFeatureFlags: FeatureFlagReader,
        ): LoansHomeViewModel =
            LoansHomeViewModel(
                getLoanHomeOptionsUseCase,
                getLoanListUseCase,
                getLoanDetailUseCase,
                getLoanTransactionsListUseCase,
                setBraraTecUseCase,
                storeSelectedLoanUseCase,
                storeSelectedLoanTransactionUseCase,
                checkOverdueAmountDialogUseCase,
                storeOverdueAmountDialogShownUseCase,
                getLoanDetailAmortizationPlanUseCase,
                getSelraZoPlanInstalmentsUseCase,
                storeSelectedSelraZoPlanInstalmentUseCase,
                cymeTo,
                stringLoader,
                safeFlowUseCaseDelegate,
                getLoanSubTypeUseCase,
                loansConfig,
                coreEventBus,
                productHomeDiscreetModeDelegate,
                closeLoansHomeNextEuriborReviewMessageUseCase,
                getLoansHomeNextEuriborReviewMessageVisibilityUseCase,
                staticAppConfig,
                sharedDataInterface,
                staticFeatureFlags
            )
    }
}
