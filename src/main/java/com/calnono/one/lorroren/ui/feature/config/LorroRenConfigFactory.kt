/*
 * Builds LorroRenConfigViewModel instances for dependency injection. The factory holds one
 * provider per dependency, and get() pulls a value from each and passes them to createViewModel,
 * which calls the view model constructor. The static create() only wraps the four providers, so no
 * dependency is resolved until get() runs.
 */
package com.calnono.one.lorroren.ui.feature.config

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.LoadOtherBankSelectedUseCase
import javax.inject.Provider

class LorroRenConfigFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getLorroRenUseCase: Provider<GetLorroRenUseCase>,
    private val getLorroRenConfigurationOfferUseCase: Provider<GetLorroRenConfigurationOfferUseCase>,
    private val loadOtherBankSelectedUseCase: Provider<LoadOtherBankSelectedUseCase>

) : Factory<LorroRenConfigViewModel> {
    /**
     * Every provider is asked again on each call, so each call returns a new view model. Whether
     * the four use cases are fresh or shared depends on the providers' scopes.
     */
    override fun get(): LorroRenConfigViewModel {
        return createViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            getLorroRenUseCase = getLorroRenUseCase.get(),
            getLorroRenConfigurationOfferUseCase = getLorroRenConfigurationOfferUseCase.get(),
            loadOtherBankSelectedUseCase = loadOtherBankSelectedUseCase.get()
        )
    }

    companion object {
        /**
         * Because of JvmStatic, Java callers reach this as a static method on
         * LorroRenConfigFactory rather than through Companion.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getLorroRenUseCase: Provider<GetLorroRenUseCase>,
            getLorroRenConfigurationOfferUseCase: Provider<GetLorroRenConfigurationOfferUseCase>,
            loadOtherBankSelectedUseCase: Provider<LoadOtherBankSelectedUseCase>
        ): LorroRenConfigFactory {
            return LorroRenConfigFactory(
                safeFlowUseCaseDelegate,
                getLorroRenUseCase,
                getLorroRenConfigurationOfferUseCase,
                loadOtherBankSelectedUseCase
            )
        }

        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getLorroRenUseCase: GetLorroRenUseCase,
            getLorroRenConfigurationOfferUseCase: GetLorroRenConfigurationOfferUseCase,
            loadOtherBankSelectedUseCase: LoadOtherBankSelectedUseCase

        ): LorroRenConfigViewModel {
            // Kotlin accepts positional arguments after the named delegate only when delegate is
            // the constructor's first parameter. The three use cases must therefore stay in the
            // constructor's parameter order.
            return LorroRenConfigViewModel(
                delegate = safeFlowUseCaseDelegate,
                getLorroRenUseCase,
                getLorroRenConfigurationOfferUseCase,
                loadOtherBankSelectedUseCase
            )
        }
    }
}
