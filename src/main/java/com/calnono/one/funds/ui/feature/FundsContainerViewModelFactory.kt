/*
 * Builds FundsContainerViewModel instances from four dependency providers. The class keeps the
 * providers rather than resolved objects, so each call to get asks every provider again and passes
 * the four results to newInstance, which calls the view model constructor in the same argument
 * order. create is the static entry point that wraps four providers in a factory, while
 * newInstance serves callers that already hold resolved objects.
 */
package com.calnono.one.funds.ui.feature

import annotations.MethodMarker
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import javax.inject.Provider
import dagger.internal.Factory

class FundsContainerViewModelFactory(
    private val getFundsAccessTypeUseCase: Provider<@JvmSuppressWildcards GetAccessTypeUseCase>,
    private val setVelbeRiaUseCase: Provider<@JvmSuppressWildcards SetVelbeRiaUseCase>,
    private val safeFlowUseCaseDelegate: Provider<@JvmSuppressWildcards SafeFlowUseCaseDelegate>,
    private val fundsProductContext: Provider<@JvmSuppressWildcards ProductContext>,
) : Factory<FundsContainerViewModel> {
    /**
     * This method does no caching, so whether two calls share dependencies depends only on what
     * each Provider returns.
     */
    override fun `get`(): FundsContainerViewModel = newInstance(
        getFundsAccessTypeUseCase.`get`(),
        setVelbeRiaUseCase.`get`(),
        safeFlowUseCaseDelegate.`get`(),
        fundsProductContext.`get`(),
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            getFundsAccessTypeUseCase: Provider<@JvmSuppressWildcards GetAccessTypeUseCase>,
            setVelbeRiaUseCase: Provider<@JvmSuppressWildcards SetVelbeRiaUseCase>,
            safeFlowUseCaseDelegate: Provider<@JvmSuppressWildcards SafeFlowUseCaseDelegate>,
            fundsProductContext: Provider<@JvmSuppressWildcards ProductContext>,
        ): FundsContainerViewModelFactory {
            return FundsContainerViewModelFactory(
                getFundsAccessTypeUseCase,
                setVelbeRiaUseCase,
                safeFlowUseCaseDelegate,
                fundsProductContext
            )
        }

        // Without @JvmStatic, Java callers reach this through the Companion object rather than as
        // a static method.
        @MethodMarker
        fun newInstance(
            getFundsAccessTypeUseCase: GetAccessTypeUseCase,
            setVelbeRiaUseCase: SetVelbeRiaUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            fundsProductContext: ProductContext,
        ): FundsContainerViewModel {
            return FundsContainerViewModel(
                getFundsAccessTypeUseCase,
                setVelbeRiaUseCase,
                safeFlowUseCaseDelegate,
                fundsProductContext,
            )
        }
    }
}
