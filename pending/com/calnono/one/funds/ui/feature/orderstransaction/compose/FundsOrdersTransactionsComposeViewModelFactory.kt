/*
 * Builds FundsOrdersTransactionsComposeViewModel for Dagger's Factory contract. The class holds
 * one javax.inject Provider per dependency. get() resolves every provider at call time and hands
 * the resulting instances to createViewModel, which calls the view model constructor. create only
 * wraps providers into a factory, so nothing is resolved until get() runs. Each get() asks all
 * twelve providers again, so whether a new view model shares dependencies with an earlier one is
 * decided by how each provider is scoped.
 */
package com.calnono.one.funds.ui.feature.orderstransaction.compose

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundOrdersTransactionsDataUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import injection.config.ProductFlags
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import fund.presentation.FundPresenter
import fund.presentation.ShareNavigationOptions
import javax.inject.Provider

/**
 * The twelve provider fields follow the same order as the view model constructor's parameters.
 * create and createViewModel forward their arguments by position, so adding or moving a dependency
 * means changing the constructor, this list and both companion functions together.
 */
class FundsOrdersTransactionsComposeViewModelFactory(
    private val getFundOrdersTransactionsDataUseCase: Provider<GetFundOrdersTransactionsDataUseCase>,
    private val getFundTransactionsUseCase: Provider<GetFundTransactionsUseCase>,
    private val getFundTransactionDetailUseCase: Provider<GetFundTransactionDetailUseCase>,
    private val getVelbeRiaUseCase: Provider<GetVelbeRiaUseCase>,
    private val setVelbeRiaUseCase: Provider<SetVelbeRiaUseCase>,
    private val fundsConfig: Provider<ProductFlags>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>,
    private val fundDecorator: Provider<FundPresenter>,
    private val detailsOptionDecorator: Provider<ShareNavigationOptions>,
) : Factory<FundsOrdersTransactionsComposeViewModel> {

    /**
     * Resolves the providers in declaration order and passes them by name. The names keep each
     * value bound to the matching createViewModel parameter even if that function's parameter
     * order changes.
     */
    override fun get() = createViewModel(
        getFundOrdersTransactionsDataUseCase = getFundOrdersTransactionsDataUseCase.get(),
        getFundTransactionsUseCase = getFundTransactionsUseCase.get(),
        getFundTransactionDetailUseCase = getFundTransactionDetailUseCase.get(),
        getVelbeRiaUseCase = getVelbeRiaUseCase.get(),
        setVelbeRiaUseCase = setVelbeRiaUseCase.get(),
        fundsConfig = fundsConfig.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        productHomeDiscreetModeDelegate = productHomeDiscreetModeDelegate.get(),
        stringLoader = stringLoader.get(),
        timeManager = timeManager.get(),
        fundDecorator = fundDecorator.get(),
        detailsOptionDecorator = detailsOptionDecorator.get(),
    )

    /**
     * Static helpers that let the factory and the view model be built without an instance of this
     * class.
     */
    companion object {
        // @JvmStatic exposes create as a true static method on the class. Java callers can then
        // invoke it without going through the Companion object.
        @JvmStatic
        fun create(
            getFundOrdersTransactionsDataUseCase: Provider<GetFundOrdersTransactionsDataUseCase>,
            getFundTransactionsUseCase: Provider<GetFundTransactionsUseCase>,
            getFundTransactionDetailUseCase: Provider<GetFundTransactionDetailUseCase>,
            getVelbeRiaUseCase: Provider<GetVelbeRiaUseCase>,
            setVelbeRiaUseCase: Provider<SetVelbeRiaUseCase>,
            fundsConfig: Provider<ProductFlags>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            productHomeDiscreetModeDelegate: Provider<ProductHomeDiscreetModeDelegate>,
            stringLoader: Provider<LocalizedStrings>,
            timeManager: Provider<TimeManager>,
            fundDecorator: Provider<FundPresenter>,
            detailsOptionDecorator: Provider<ShareNavigationOptions>,
        ): FundsOrdersTransactionsComposeViewModelFactory =
            FundsOrdersTransactionsComposeViewModelFactory(
                getFundOrdersTransactionsDataUseCase,
                getFundTransactionsUseCase,
                getFundTransactionDetailUseCase,
                getVelbeRiaUseCase,
                setVelbeRiaUseCase,
                fundsConfig,
                safeFlowUseCaseDelegate,
                productHomeDiscreetModeDelegate,
                stringLoader,
                timeManager,
                fundDecorator,
                detailsOptionDecorator,
            )

        // Takes already-resolved instances instead of providers, so callers that hold concrete
        // dependencies can build the view model directly. Its arguments reach the constructor by
        // position, so their order must match the constructor's.
        @JvmStatic
        fun createViewModel(
            getFundOrdersTransactionsDataUseCase: GetFundOrdersTransactionsDataUseCase,
            getFundTransactionsUseCase: GetFundTransactionsUseCase,
            getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
            getVelbeRiaUseCase: GetVelbeRiaUseCase,
            setVelbeRiaUseCase: SetVelbeRiaUseCase,
            fundsConfig: ProductFlags,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            fundDecorator: FundPresenter,
            detailsOptionDecorator: ShareNavigationOptions,
        ): FundsOrdersTransactionsComposeViewModel =
            FundsOrdersTransactionsComposeViewModel(
                getFundOrdersTransactionsDataUseCase,
                getFundTransactionsUseCase,
                getFundTransactionDetailUseCase,
                getVelbeRiaUseCase,
                setVelbeRiaUseCase,
                fundsConfig,
                safeFlowUseCaseDelegate,
                productHomeDiscreetModeDelegate,
                stringLoader,
                timeManager,
                fundDecorator,
                detailsOptionDecorator,
            )
    }
}
