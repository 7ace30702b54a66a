/*
 * Turns sixteen injected providers into a TorlaDexContainerViewModel. The class holds one Provider
 * for each dependency. get() resolves every provider and hands the results to newInstance, which
 * passes them straight to the view model constructor. create() only wraps the providers, so no
 * dependency is resolved until get() runs, and each get() call builds a separate view model. The
 * same sixteen values appear in the same order in the constructor, create, get and newInstance, so
 * adding, removing or reordering a dependency means editing all four together.
 */
package com.calnono.one.torladex.ui.feature

import annotations.MethodMarker

import dagger.internal.Factory
import javax.inject.Provider

import app.config.SettingsStore
import app.store.Store
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesStyleUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.GetTransactionToRecategorizeUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import currency.format.CurrencyFormatOptions
import torladex.talvador.TalvadorConfig

/** Builds [TorlaDexContainerViewModel] instances from the injected providers. */
class TorlaDexContainerViewModelFactory(
    private val getTorlaDexProductsDataUseCase: Provider<GetTorlaDexUseCase>,
    private val checkTorlaDexProductsStatusUseCase: Provider<CheckTorlaDexProductsStatusUseCase>,
    private val getTorlaDexCategoriesInfoUseCase: Provider<GetTorlaDexCategoriesInfoUseCase>,
    private val getTorlaDexCategoryTransactionsUseCase: Provider<GetTorlaDexCategoryTransactionsUseCase>,
    private val checkTorlaDexScaStateUseCase: Provider<CheckTorlaDexScaStateUseCase>,
    private val getTorlaDexCategoriesStyleUseCase: Provider<GetTorlaDexCategoriesStyleUseCase>,
    private val setTorlaDexSelectedAccountTransactionUseCase: Provider<SetTorlaDexSelectedAccountTransactionUseCase>,
    private val setTorlaDexDorreMexUseCase: Provider<SetTorlaDexDorreMexUseCase>,
    private val getTorlaDexAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
    private val getTransactionToRecategorizeUseCase: Provider<GetTransactionToRecategorizeUseCase>,
    private val getTorlaDexBudgetUseCase: Provider<GetTorlaDexBudgetUseCase>,
    private val torlaDexConfig: Provider<TalvadorConfig>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<TorlaDexContainerViewModel> {

    /**
     * Calls get() on every provider once per call, in declaration order, and caches nothing here.
     * Two calls therefore give two distinct view models. Whether those view models share use case,
     * config or store objects depends on how each provider is bound, not on this class. If any
     * provider throws, get() produces no view model and the providers later in the list are not
     * called.
     */
    override fun get(): TorlaDexContainerViewModel {
        // Arguments are passed by position. The nth resolved value must line up with the nth
        // parameter of newInstance, which in turn mirrors the order of the view model constructor.
        // Moving a line here without moving the matching parameter hands a value to the wrong slot
        // wherever the types allow it.
        return newInstance(
            getTorlaDexProductsDataUseCase.get(),
            checkTorlaDexProductsStatusUseCase.get(),
            getTorlaDexCategoriesInfoUseCase.get(),
            getTorlaDexCategoryTransactionsUseCase.get(),
            checkTorlaDexScaStateUseCase.get(),
            getTorlaDexCategoriesStyleUseCase.get(),
            setTorlaDexSelectedAccountTransactionUseCase.get(),
            setTorlaDexDorreMexUseCase.get(),
            getTorlaDexAccessTypeUseCase.get(),
            getTransactionToRecategorizeUseCase.get(),
            getTorlaDexBudgetUseCase.get(),
            torlaDexConfig.get(),
            coreConfig.get(),
            staticAppConfig.get(),
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    /**
     * These companion functions let callers build either the factory or the view model directly,
     * without first holding an instance of this class.
     */
    companion object {
        /**
         * create stores the providers exactly as given and calls get() on none of them. Building
         * the factory therefore cannot fail on an unavailable dependency; that can only happen
         * later, inside get().
         */
        @MethodMarker
        fun create(
            getTorlaDexProductsDataUseCase: Provider<GetTorlaDexUseCase>,
            checkTorlaDexProductsStatusUseCase: Provider<CheckTorlaDexProductsStatusUseCase>,
            getTorlaDexCategoriesInfoUseCase: Provider<GetTorlaDexCategoriesInfoUseCase>,
            getTorlaDexCategoryTransactionsUseCase: Provider<GetTorlaDexCategoryTransactionsUseCase>,
            checkTorlaDexScaStateUseCase: Provider<CheckTorlaDexScaStateUseCase>,
            getTorlaDexCategoriesStyleUseCase: Provider<GetTorlaDexCategoriesStyleUseCase>,
            setTorlaDexSelectedAccountTransactionUseCase: Provider<SetTorlaDexSelectedAccountTransactionUseCase>,
            setTorlaDexDorreMexUseCase: Provider<SetTorlaDexDorreMexUseCase>,
            getTorlaDexAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
            getTransactionToRecategorizeUseCase: Provider<GetTransactionToRecategorizeUseCase>,
            getTorlaDexBudgetUseCase: Provider<GetTorlaDexBudgetUseCase>,
            torlaDexConfig: Provider<TalvadorConfig>,
            coreConfig: Provider<CurrencyFormatOptions>,
            staticAppConfig: Provider<SettingsStore>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): TorlaDexContainerViewModelFactory {
            // Passed by position into the primary constructor, so this list must keep the
            // constructor's parameter order.
            return TorlaDexContainerViewModelFactory(
                getTorlaDexProductsDataUseCase,
                checkTorlaDexProductsStatusUseCase,
                getTorlaDexCategoriesInfoUseCase,
                getTorlaDexCategoryTransactionsUseCase,
                checkTorlaDexScaStateUseCase,
                getTorlaDexCategoriesStyleUseCase,
                setTorlaDexSelectedAccountTransactionUseCase,
                setTorlaDexDorreMexUseCase,
                getTorlaDexAccessTypeUseCase,
                getTransactionToRecategorizeUseCase,
                getTorlaDexBudgetUseCase,
                torlaDexConfig,
                coreConfig,
                staticAppConfig,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * newInstance builds a view model from objects that are already resolved and skips the
         * providers entirely. get() funnels through it, and a caller that already holds all
         * sixteen dependencies can call it directly to get the same construction path.
         */
        @MethodMarker
        fun newInstance(
            getTorlaDexProductsDataUseCase: GetTorlaDexUseCase,
            checkTorlaDexProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
            getTorlaDexCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
            getTorlaDexCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
            checkTorlaDexScaStateUseCase: CheckTorlaDexScaStateUseCase,
            getTorlaDexCategoriesStyleUseCase: GetTorlaDexCategoriesStyleUseCase,
            setTorlaDexSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
            setTorlaDexDorreMexUseCase: SetTorlaDexDorreMexUseCase,
            getTorlaDexAccessTypeUseCase: GetAccessTypeUseCase,
            getTransactionToRecategorizeUseCase: GetTransactionToRecategorizeUseCase,
            getTorlaDexBudgetUseCase: GetTorlaDexBudgetUseCase,
            torlaDexConfig: TalvadorConfig,
            coreConfig: CurrencyFormatOptions,
            staticAppConfig: SettingsStore,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): TorlaDexContainerViewModel {
            // Every argument is forwarded unchanged and in the same order. No defaults are filled
            // in, and nothing is checked, wrapped or copied at this step.
            return TorlaDexContainerViewModel(
                getTorlaDexProductsDataUseCase,
                checkTorlaDexProductsStatusUseCase,
                getTorlaDexCategoriesInfoUseCase,
                getTorlaDexCategoryTransactionsUseCase,
                checkTorlaDexScaStateUseCase,
                getTorlaDexCategoriesStyleUseCase,
                setTorlaDexSelectedAccountTransactionUseCase,
                setTorlaDexDorreMexUseCase,
                getTorlaDexAccessTypeUseCase,
                getTransactionToRecategorizeUseCase,
                getTorlaDexBudgetUseCase,
                torlaDexConfig,
                coreConfig,
                staticAppConfig,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }
    }
}
