/*
 * Builds LoansHomeComposeViewModel instances for Dagger. The class stores 26 javax.inject.Provider
 * objects, and each call to get() pulls one value out of every provider and passes them, in a
 * fixed order, to createViewModel, which calls the view model's constructor. The companion's
 * create wraps the same 26 providers in a new factory, so the full path runs create, then get,
 * then createViewModel, then the constructor. The only state is the stored providers, and nothing
 * is resolved until get() runs. The parameter lists must stay in the same order; within this file
 * every dependency has its own type, so a misplaced argument fails to compile instead of silently
 * swapping two values.
 */
package com.calnono.one.loans.ui.feature.home.compose

import app.config.SettingsStore as BeanDefinition2
import app.featureflag.FeatureFlagReader
import app.resources5.LocalizedStrings
import app.store.Store
import dagger.internal.Factory
import filter2.TransactionFilter
import javax.inject.Provider
import loan.detail.decorator.LoanCarouselDecorator
import loan.detail.decorator.NavigationDecorator
import com.calnono.one.domain.common.manager.datetime.TimeManager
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
 * The constructor only stores the providers and calls get() on none of them, so building the
 * factory creates no dependency. Some field names do not match their types: loansConfigProvider
 * supplies a TransactionFilter, staticAppConfigProvider supplies the type imported under the alias
 * BeanDefinition2, and sharedDataInterfaceProvider supplies a Store. When adding or moving a
 * dependency, match positions by type rather than by name. A new dependency has to be added in the
 * same position here, in the get() call, in both companion methods and in the view model's
 * constructor.
 */
class LoansHomeComposeViewModelFactory(
    private val getLoanHomeOptionsUseCaseProvider: Provider<GetLoanHomeOptionsUseCase>,
    private val getLoanListUseCaseProvider: Provider<GetLoanListUseCase>,
    private val getLoanDetailUseCaseProvider: Provider<GetTier2LoanDetailUseCase>,
    private val getLoanTransactionsListUseCaseProvider: Provider<GetLoanTransactionsListUseCase>,
    private val setBraraTecUseCaseProvider: Provider<SetBraraTecUseCase>,
    private val storeSelectedLoanUseCaseProvider: Provider<StoreSelectedLoanUseCase>,
    private val storeSelectedLoanTransactionUseCaseProvider: Provider<StoreSelectedLoanTransactionUseCase>,
    private val checkOverdueAmountDialogUseCaseProvider: Provider<CheckOverdueAmountDialogUseCase>,
    private val storeOverdueAmountDialogShownUseCaseProvider: Provider<StoreOverdueAmountDialogShownUseCase>,
    private val getLoanDetailAmortizationPlanUseCaseProvider: Provider<GetLoanDetailAmortizationPlanUseCase>,
    private val getSelraZoPlanInstalmentsUseCaseProvider: Provider<GetSelraZoPlanInstalmentsUseCase>,
    private val storeSelectedSelraZoPlanInstalmentUseCaseProvider: Provider<StoreSelectedSelraZoPlanInstalmentUseCase>,
    private val cymeToProvider: Provider<LoanCarouselDecorator>,
    private val homeOptionDecoratorProvider: Provider<NavigationDecorator>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val timeManagerProvider: Provider<TimeManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getLoanSubTypeUseCaseProvider: Provider<GetLoanSubTypeUseCase>,
    private val loansConfigProvider: Provider<TransactionFilter>,
    private val coreEventBusProvider: Provider<CoreEventBus>,
    private val productHomeDiscreetModeDelegateProvider: Provider<ProductHomeDiscreetModeDelegate>,
    private val closeLoansHomeNextEuriborReviewMessageUseCaseProvider: Provider<CloseLoansHomeNextEuriborReviewMessageUseCase>,
    private val getLoansHomeNextEuriborReviewMessageVisibilityUseCaseProvider: Provider<GetLoansHomeNextEuriborReviewMessageVisibilityUseCase>,
    private val staticAppConfigProvider: Provider<BeanDefinition2>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val staticFeatureFlagsProvider: Provider<FeatureFlagReader>,
) : Factory<LoansHomeComposeViewModel> {
    // Each call reads all 26 providers once, left to right as Kotlin evaluates arguments, and
    // builds a new LoansHomeComposeViewModel through createViewModel. Two calls therefore give two
    // distinct view models. Whether the dependencies inside them are new or shared depends on the
    // scope of the bindings behind each provider, not on this code. If any provider's get()
    // throws, the exception leaves this method and no view model is returned, though the providers
    // earlier in the list will already have been queried.
    override fun get(): LoansHomeComposeViewModel =
        createViewModel(
            getLoanHomeOptionsUseCaseProvider.get(),
            getLoanListUseCaseProvider.get(),
            getLoanDetailUseCaseProvider.get(),
            getLoanTransactionsListUseCaseProvider.get(),
            setBraraTecUseCaseProvider.get(),
            storeSelectedLoanUseCaseProvider.get(),
            storeSelectedLoanTransactionUseCaseProvider.get(),
            checkOverdueAmountDialogUseCaseProvider.get(),
            storeOverdueAmountDialogShownUseCaseProvider.get(),
            getLoanDetailAmortizationPlanUseCaseProvider.get(),
            getSelraZoPlanInstalmentsUseCaseProvider.get(),
            storeSelectedSelraZoPlanInstalmentUseCaseProvider.get(),
            cymeToProvider.get(),
            homeOptionDecoratorProvider.get(),
            stringLoaderProvider.get(),
            timeManagerProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            getLoanSubTypeUseCaseProvider.get(),
            loansConfigProvider.get(),
            coreEventBusProvider.get(),
            productHomeDiscreetModeDelegateProvider.get(),
            closeLoansHomeNextEuriborReviewMessageUseCaseProvider.get(),
            getLoansHomeNextEuriborReviewMessageVisibilityUseCaseProvider.get(),
            staticAppConfigProvider.get(),
            sharedDataInterfaceProvider.get(),
            staticFeatureFlagsProvider.get(),
        )

    // The companion has two entry points. create builds a factory from providers, and
    // createViewModel builds the view model from ready instances. get() on the instance relies on
    // createViewModel, so the view model's constructor call appears in only one place.
    companion object {
        // @JvmStatic makes create a static method on LoansHomeComposeViewModelFactory for Java
        // callers, in addition to the companion method. It only passes its 26 providers, in the
        // same order, to the primary constructor and resolves none of them, so it can be called
        // before any dependency has been built. Its return type, LoansHomeComposeViewModelFactory,
        // is inferred from the expression body.
        @JvmStatic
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
            homeOptionDecorator: Provider<NavigationDecorator>,
            stringLoader: Provider<LocalizedStrings>,
            timeManager: Provider<TimeManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getLoanSubTypeUseCase: Provider<GetLoanSubTypeUseCase>,
            loansConfig: Provider<TransactionFilter>,
            coreEventBus: Provider<CoreEventBus>,
            productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
            closeLoansHomeNextEuriborReviewMessageUseCase: Provider<CloseLoansHomeNextEuriborReviewMessageUseCase>,
            getLoansHomeNextEuriborReviewMessageVisibilityUseCase: Provider<GetLoansHomeNextEuriborReviewMessageVisibilityUseCase>,
            staticAppConfig: Provider<BeanDefinition2>,
            sharedDataInterface: Provider<Store>,
            staticFeatureFlags: Provider<FeatureFlagReader>,
        ) =
            LoansHomeComposeViewModelFactory(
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
                homeOptionDecorator,
                stringLoader,
                timeManager,
                safeFlowUseCaseDelegate,
                getLoanSubTypeUseCase,
                loansConfig,
                coreEventBus,
                productHomeDiscreetModeDelegate,
                closeLoansHomeNextEuriborReviewMessageUseCase,
                getLoansHomeNextEuriborReviewMessageVisibilityUseCase,
                staticAppConfig,
                sharedDataInterface,
                staticFeatureFlags,
            )

        // This method is also static for Java through @JvmStatic. It takes already-resolved
        // instances instead of providers, so code that already holds each dependency can call it
        // directly without going through a factory. Because get() also uses it, a change here
        // affects both paths. It passes all 26 arguments by position to the
        // LoansHomeComposeViewModel constructor, so their order must match that constructor's
        // parameter order. It adds no checks or defaults of its own. Every parameter is non-null
        // in Kotlin, so a null passed from Java is rejected by Kotlin's parameter checks before
        // the view model is built.
        @JvmStatic
        fun createViewModel(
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
            homeOptionDecorator: NavigationDecorator,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getLoanSubTypeUseCase: GetLoanSubTypeUseCase,
            loansConfig: TransactionFilter,
            coreEventBus: CoreEventBus,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            closeLoansHomeNextEuriborReviewMessageUseCase: CloseLoansHomeNextEuriborReviewMessageUseCase,
            getLoansHomeNextEuriborReviewMessageVisibilityUseCase: GetLoansHomeNextEuriborReviewMessageVisibilityUseCase,
            staticAppConfig: BeanDefinition2,
            sharedDataInterface: Store,
            staticFeatureFlags: FeatureFlagReader,
        ) =
            LoansHomeComposeViewModel(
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
                homeOptionDecorator,
                stringLoader,
                timeManager,
                safeFlowUseCaseDelegate,
                getLoanSubTypeUseCase,
                loansConfig,
                coreEventBus,
                productHomeDiscreetModeDelegate,
                closeLoansHomeNextEuriborReviewMessageUseCase,
                getLoansHomeNextEuriborReviewMessageVisibilityUseCase,
                staticAppConfig,
                sharedDataInterface,
                staticFeatureFlags,
            )
    }
}
