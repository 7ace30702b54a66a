/*
 * Builds LorroRenViewModel instances for dependency injection from seven providers: a safe-flow
 * delegate and six use cases. create() only stores the providers, so nothing is resolved until
 * get() runs. get() then resolves each provider and hands the values to createViewModel.
 * createViewModel calls the view model constructor with the delegate named and the use cases
 * positional. In the shown code, get() is the only caller of createViewModel.
 */
package com.calnono.one.lorroren.ui.feature.globalposition

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenProductsUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenAccountsIdUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenCardsIdUseCase
import com.calnono.one.lorroren.domain.usecase.UpdateLorroRenUseCase
import javax.inject.Provider

/**
 * Each parameter is a Provider rather than the use case itself, so constructing this factory
 * builds no use case. A provider that fails does so only when get() resolves it.
 */
class LorroRenFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getLorroRenProductsUseCase: Provider<GetLorroRenProductsUseCase>,
    private val loadLorroRenUseCase: Provider<LoadLorroRenUseCase>,
    private val updateLorroRenUseCase: Provider<UpdateLorroRenUseCase>,
    private val storeSelectedLorroRenAccountsIdUseCase: Provider<StoreSelectedLorroRenAccountsIdUseCase>,
    private val storeSelectedLorroRenCardsIdUseCase: Provider<StoreSelectedLorroRenCardsIdUseCase>,
    private val getLorroRenConfigurationOfferUseCase: Provider<GetLorroRenConfigurationOfferUseCase>

) : Factory<LorroRenViewModel> {
    /**
     * Resolves every provider on each call, so each call yields a new LorroRenViewModel. Whether
     * the use cases are shared across calls depends on the providers.
     */
    override fun get(): LorroRenViewModel {
        return createViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            getLorroRenProductsUseCase = getLorroRenProductsUseCase.get(),
            loadLorroRenUseCase = loadLorroRenUseCase.get(),
            updateLorroRenUseCase = updateLorroRenUseCase.get(),
            storeSelectedLorroRenAccountsIdUseCase = storeSelectedLorroRenAccountsIdUseCase.get(),
            storeSelectedLorroRenCardsIdUseCase = storeSelectedLorroRenCardsIdUseCase.get(),
            getLorroRenConfigurationOfferUseCase = getLorroRenConfigurationOfferUseCase.get()
        )
    }

    companion object {
        /**
         * Because of JvmStatic, Java callers reach this as LorroRenFactory.create(...) instead of
         * going through Companion.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getLorroRenProductsUseCase: Provider<GetLorroRenProductsUseCase>,
            loadLorroRenUseCase: Provider<LoadLorroRenUseCase>,
            updateLorroRenUseCase: Provider<UpdateLorroRenUseCase>,
            storeSelectedLorroRenAccountsIdUseCase: Provider<StoreSelectedLorroRenAccountsIdUseCase>,
            storeSelectedLorroRenCardsIdUseCase: Provider<StoreSelectedLorroRenCardsIdUseCase>,
            getLorroRenConfigurationOfferUseCase: Provider<GetLorroRenConfigurationOfferUseCase>
        ): LorroRenFactory {
            // The arguments are passed by position. All seven Provider types differ, so putting
            // two of them in the wrong order fails to compile rather than wiring the wrong
            // dependency.
            return LorroRenFactory(
                safeFlowUseCaseDelegate,
                getLorroRenProductsUseCase,
                loadLorroRenUseCase,
                updateLorroRenUseCase,
                storeSelectedLorroRenAccountsIdUseCase,
                storeSelectedLorroRenCardsIdUseCase,
                getLorroRenConfigurationOfferUseCase
            )
        }

        /**
         * This method has no JvmStatic, so Java reaches it through LorroRenFactory.Companion. It
         * takes already-resolved instances, which lets a caller build the view model without any
         * Provider.
         */
        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getLorroRenProductsUseCase: GetLorroRenProductsUseCase,
            loadLorroRenUseCase: LoadLorroRenUseCase,
            updateLorroRenUseCase: UpdateLorroRenUseCase,
            storeSelectedLorroRenAccountsIdUseCase: StoreSelectedLorroRenAccountsIdUseCase,
            storeSelectedLorroRenCardsIdUseCase: StoreSelectedLorroRenCardsIdUseCase,
            getLorroRenConfigurationOfferUseCase: GetLorroRenConfigurationOfferUseCase
        ): LorroRenViewModel {
            // The named safeFlowDelegate must be the constructor's first parameter for the
            // positional arguments after it to compile. The six use cases then bind strictly in
            // the constructor's parameter order.
            return LorroRenViewModel(
                safeFlowDelegate = safeFlowUseCaseDelegate,
                getLorroRenProductsUseCase,
                loadLorroRenUseCase,
                updateLorroRenUseCase,
                storeSelectedLorroRenAccountsIdUseCase,
                storeSelectedLorroRenCardsIdUseCase,
                getLorroRenConfigurationOfferUseCase
            )
        }
    }
}
