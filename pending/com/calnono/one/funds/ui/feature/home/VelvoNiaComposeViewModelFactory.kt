/*
 * Builds VelvoNiaComposeViewModel instances from sixteen providers, one for each constructor
 * dependency. Construction is split in two steps: create only stores providers in a new factory,
 * and newInstance takes values that are already resolved and calls the view model constructor. get
 * joins the two by resolving every provider and passing the results to newInstance. To add or
 * remove a dependency, change the field list, both companion functions and get together, keeping
 * the same order in each.
 */
package com.calnono.one.funds.ui.feature.home

import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.detail.GetFundDetailsUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.home.GetFundHomeOptionsUseCase
import com.calnono.one.funds.domain.usecase.home.GetFundListUseCase
import com.calnono.one.funds.domain.usecase.selected.SetSelectedFundUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import fund.presentation.CategoryNavigationOptions
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import injection.config.ProductFlags
import javax.inject.Provider as a_2
import app.resources5.LocalizedStrings

/**
 * Builds a new VelvoNiaComposeViewModel on each get(), reading every a_2 argument through its own
 * get() at that moment. Whether dependencies are shared between view models depends on what those
 * providers return.
 */
class VelvoNiaComposeViewModelFactory(
    private val getFundHomeOptionsUseCaseProvider: a_2<GetFundHomeOptionsUseCase>,
    private val getFundListUseCaseProvider: a_2<GetFundListUseCase>,
    private val setSelectedFundUseCaseProvider: a_2<SetSelectedFundUseCase>,
    private val getFundDetailsUseCaseProvider: a_2<GetFundDetailsUseCase>,
    private val getFundTransactionsUseCaseProvider: a_2<GetFundTransactionsUseCase>,
    private val getFundTransactionDetailUseCaseProvider: a_2<GetFundTransactionDetailUseCase>,
    private val setVelbeRiaUseCaseProvider: a_2<SetVelbeRiaUseCase>,
    private val fundsConfigProvider: a_2<ProductFlags>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val fundHomeOptionDecoratorProvider: a_2<CategoryNavigationOptions>,
    private val productHomeDiscreetModeDelegateProvider: a_2<ProductHomeDiscreetModeDelegate>,
    private val stringLoaderProvider: a_2<LocalizedStrings>,
    private val timeManagerProvider: a_2<TimeManager>,
    private val fundDecoratorProvider: a_2<FundPresenter>,
    private val detailsOptionDecoratorProvider: a_2<ShareNavigationOptions>,
    private val coreEventBusProvider: a_2<com.calnono.one.presentation.event.CoreEventBus>,
) : Factory<VelvoNiaComposeViewModel> {

    companion object {
        /**
         * Stores the sixteen providers without calling any of them, so no dependency is built
         * until get runs; each argument goes to the constructor parameter at the same position.
         */
        @JvmStatic
        fun create(
            getFundHomeOptionsUseCase: a_2<GetFundHomeOptionsUseCase>,
            getFundListUseCase: a_2<GetFundListUseCase>,
            setSelectedFundUseCase: a_2<SetSelectedFundUseCase>,
            getFundDetailsUseCase: a_2<GetFundDetailsUseCase>,
            getFundTransactionsUseCase: a_2<GetFundTransactionsUseCase>,
            getFundTransactionDetailUseCase: a_2<GetFundTransactionDetailUseCase>,
            setVelbeRiaUseCase: a_2<SetVelbeRiaUseCase>,
            fundsConfig: a_2<ProductFlags>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            fundHomeOptionDecorator: a_2<CategoryNavigationOptions>,
            productHomeDiscreetModeDelegate: a_2<ProductHomeDiscreetModeDelegate>,
            stringLoader: a_2<LocalizedStrings>,
            timeManager: a_2<TimeManager>,
            fundDecorator: a_2<FundPresenter>,
            detailsOptionDecorator: a_2<ShareNavigationOptions>,
            coreEventBus: a_2<com.calnono.one.presentation.event.CoreEventBus>,
        ): VelvoNiaComposeViewModelFactory {
            // Arguments follow the field order exactly, which is also the order get later uses to
            // read the providers.
            return VelvoNiaComposeViewModelFactory(
                getFundHomeOptionsUseCase,
                getFundListUseCase,
                setSelectedFundUseCase,
                getFundDetailsUseCase,
                getFundTransactionsUseCase,
                getFundTransactionDetailUseCase,
                setVelbeRiaUseCase,
                fundsConfig,
                safeFlowUseCaseDelegate,
                fundHomeOptionDecorator,
                productHomeDiscreetModeDelegate,
                stringLoader,
                timeManager,
                fundDecorator,
                detailsOptionDecorator,
                coreEventBus
            )
        }

        /**
         * Skips providers entirely and builds one view model from ready instances; get relies on
         * it, and it can also be called directly when the dependencies are already at hand.
         */
        @JvmStatic
        fun newInstance(
            getFundHomeOptionsUseCase: GetFundHomeOptionsUseCase,
            getFundListUseCase: GetFundListUseCase,
            setSelectedFundUseCase: SetSelectedFundUseCase,
            getFundDetailsUseCase: GetFundDetailsUseCase,
            getFundTransactionsUseCase: GetFundTransactionsUseCase,
            getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
            setVelbeRiaUseCase: SetVelbeRiaUseCase,
            fundsConfig: ProductFlags,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            fundHomeOptionDecorator: CategoryNavigationOptions,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            fundDecorator: FundPresenter,
            detailsOptionDecorator: ShareNavigationOptions,
            coreEventBus: com.calnono.one.presentation.event.CoreEventBus,
        ): VelvoNiaComposeViewModel {
            // Positional arguments: the order must match the VelvoNiaComposeViewModel
            // constructor's parameter list.
            return VelvoNiaComposeViewModel(
                getFundHomeOptionsUseCase,
                getFundListUseCase,
                setSelectedFundUseCase,
                getFundDetailsUseCase,
                getFundTransactionsUseCase,
                getFundTransactionDetailUseCase,
                setVelbeRiaUseCase,
                fundsConfig,
                safeFlowUseCaseDelegate,
                fundHomeOptionDecorator,
                productHomeDiscreetModeDelegate,
                stringLoader,
                timeManager,
                fundDecorator,
                detailsOptionDecorator,
                coreEventBus
            )
        }
    }

    /**
     * Kotlin evaluates the arguments left to right, so the providers are asked in declaration
     * order. A provider that throws stops the call before later providers are read and before any
     * view model exists.
     */
    override fun get(): VelvoNiaComposeViewModel {
        // Every dependency is requested fresh here, and the factory keeps nothing from an earlier
        // get; it holds only the providers.
        return newInstance(
            getFundHomeOptionsUseCaseProvider.get(),
            getFundListUseCaseProvider.get(),
            setSelectedFundUseCaseProvider.get(),
            getFundDetailsUseCaseProvider.get(),
            getFundTransactionsUseCaseProvider.get(),
            getFundTransactionDetailUseCaseProvider.get(),
            setVelbeRiaUseCaseProvider.get(),
            fundsConfigProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            fundHomeOptionDecoratorProvider.get(),
            productHomeDiscreetModeDelegateProvider.get(),
            stringLoaderProvider.get(),
            timeManagerProvider.get(),
            fundDecoratorProvider.get(),
            detailsOptionDecoratorProvider.get(),
            coreEventBusProvider.get()
        )
    }
}
