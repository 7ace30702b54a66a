/*
 * Builds FundsOrdersTransactionsViewModel instances for dependency injection from eight providers,
 * one for each constructor argument. Calling create only stores the providers and resolves
 * nothing. Each later get call resolves every provider and passes the eight values to newInstance,
 * which calls the view model constructor. So no dependency is requested until a view model is
 * actually needed, and the eight arguments keep the same order in all three places.
 */
package com.calnono.one.funds.ui.feature.orderstransaction

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundOrdersTransactionsDataUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionDetailUseCase
import com.calnono.one.funds.domain.usecase.transactions.GetFundTransactionsUseCase
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate
import injection.config.ProductFlags

// Builds a FundsOrdersTransactionsViewModel from the providers of its dependencies
class FundsOrdersTransactionsViewModelFactory(
    private val getFundOrdersTransactionsDataUseCase: a_2<GetFundOrdersTransactionsDataUseCase>,
    private val getFundTransactionsUseCase: a_2<GetFundTransactionsUseCase>,
    private val getFundTransactionDetailUseCase: a_2<GetFundTransactionDetailUseCase>,
    private val getVelbeRiaUseCase: a_2<GetVelbeRiaUseCase>,
    private val setVelbeRiaUseCase: a_2<SetVelbeRiaUseCase>,
    private val fundsConfig: a_2<ProductFlags>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val productHomeDiscreetModeDelegate: a_2<ProductHomeDiscreetModeDelegate>
) : e_2<FundsOrdersTransactionsViewModel> {

    /**
     * Each call produces a new view model and calls get on all eight providers in argument order.
     * If one provider throws, the providers after it are not asked and no view model is returned.
     * Whether two view models share a dependency instance depends on what each provider returns.
     */
    override fun get(): FundsOrdersTransactionsViewModel =
        newInstance(
            getFundOrdersTransactionsDataUseCase.get(),
            getFundTransactionsUseCase.get(),
            getFundTransactionDetailUseCase.get(),
            getVelbeRiaUseCase.get(),
            setVelbeRiaUseCase.get(),
            fundsConfig.get(),
            safeFlowUseCaseDelegate.get(),
            productHomeDiscreetModeDelegate.get()
        )

    companion object {

        // Only wraps the providers in a new factory. A provider that fails is not noticed here,
        // only on the first get.
        @JvmStatic
        fun create(
            getFundOrdersTransactionsDataUseCase: a_2<GetFundOrdersTransactionsDataUseCase>,
            getFundTransactionsUseCase: a_2<GetFundTransactionsUseCase>,
            getFundTransactionDetailUseCase: a_2<GetFundTransactionDetailUseCase>,
            getVelbeRiaUseCase: a_2<GetVelbeRiaUseCase>,
            setVelbeRiaUseCase: a_2<SetVelbeRiaUseCase>,
            fundsConfig: a_2<ProductFlags>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            productHomeDiscreetModeDelegate: a_2<ProductHomeDiscreetModeDelegate>
        ): FundsOrdersTransactionsViewModelFactory = FundsOrdersTransactionsViewModelFactory(
            getFundOrdersTransactionsDataUseCase,
            getFundTransactionsUseCase,
            getFundTransactionDetailUseCase,
            getVelbeRiaUseCase,
            setVelbeRiaUseCase,
            fundsConfig,
            safeFlowUseCaseDelegate,
            productHomeDiscreetModeDelegate
        )

        // Takes values that are already resolved, so code that has the dependencies in hand can
        // skip the providers. The arguments are positional and follow the view model constructor's
        // order.
        @JvmStatic
        fun newInstance(
            getFundOrdersTransactionsDataUseCase: GetFundOrdersTransactionsDataUseCase,
            getFundTransactionsUseCase: GetFundTransactionsUseCase,
            getFundTransactionDetailUseCase: GetFundTransactionDetailUseCase,
            getVelbeRiaUseCase: GetVelbeRiaUseCase,
            setVelbeRiaUseCase: SetVelbeRiaUseCase,
            fundsConfig: ProductFlags,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            productHomeDiscreetModeDelegate: ProductHomeDiscreetModeDelegate
        ): FundsOrdersTransactionsViewModel = FundsOrdersTransactionsViewModel(
            getFundOrdersTransactionsDataUseCase,
            getFundTransactionsUseCase,
            getFundTransactionDetailUseCase,
            getVelbeRiaUseCase,
            setVelbeRiaUseCase,
            fundsConfig,
            safeFlowUseCaseDelegate,
            productHomeDiscreetModeDelegate
        )
    }
}
