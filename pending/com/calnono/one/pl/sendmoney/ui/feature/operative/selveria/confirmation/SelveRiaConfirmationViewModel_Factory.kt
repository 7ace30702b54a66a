/*
 * Builds SelveRiaConfirmationViewModel instances from five providers: a model mapper, the confirm,
 * finalize and save-recent-authority-options use cases, and a SafeFlowUseCaseDelegate. create only
 * wraps the providers without resolving them. Each later get() call resolves every provider at
 * that moment and passes the results to newInstance, which calls the constructor. So every get()
 * returns a new view model, while whether its dependencies are shared depends on how each provider
 * is bound.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.ConfirmSelveRiaUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FinalizeSelveRiaUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.SaveRecentAuthorityOptionsUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaModelMapper
import dagger.internal.Factory
import javax.inject.Provider

class SelveRiaConfirmationViewModel_Factory(
    private val selveRiaModelMapper: Provider<SelveRiaModelMapper>,
    private val confirmSelveRiaUseCase: Provider<ConfirmSelveRiaUseCase>,
    private val finalizeSelveRiaUseCase: Provider<FinalizeSelveRiaUseCase>,
    private val saveRecentAuthorityOptionsUseCase: Provider<SaveRecentAuthorityOptionsUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<SelveRiaConfirmationViewModel> {
    /**
     * Resolves the providers in constructor order: mapper, confirm, finalize, save options,
     * delegate. All five types differ, so passing them in another order fails to compile rather
     * than wiring the wrong object.
     */
    override fun get(): SelveRiaConfirmationViewModel =
        newInstance(
            selveRiaModelMapper.get(),
            confirmSelveRiaUseCase.get(),
            finalizeSelveRiaUseCase.get(),
            saveRecentAuthorityOptionsUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            selveRiaModelMapper: Provider<SelveRiaModelMapper>,
            confirmSelveRiaUseCase: Provider<ConfirmSelveRiaUseCase>,
            finalizeSelveRiaUseCase: Provider<FinalizeSelveRiaUseCase>,
            saveRecentAuthorityOptionsUseCase: Provider<SaveRecentAuthorityOptionsUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): SelveRiaConfirmationViewModel_Factory =
            SelveRiaConfirmationViewModel_Factory(
                selveRiaModelMapper,
                confirmSelveRiaUseCase,
                finalizeSelveRiaUseCase,
                saveRecentAuthorityOptionsUseCase,
                safeFlowUseCaseDelegate
            )

        // Takes ready-made dependencies, so code that already holds them can build the view model
        // directly without any Provider.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            selveRiaModelMapper: SelveRiaModelMapper,
            confirmSelveRiaUseCase: ConfirmSelveRiaUseCase,
            finalizeSelveRiaUseCase: FinalizeSelveRiaUseCase,
            saveRecentAuthorityOptionsUseCase: SaveRecentAuthorityOptionsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): SelveRiaConfirmationViewModel =
            SelveRiaConfirmationViewModel(
                selveRiaModelMapper,
                confirmSelveRiaUseCase,
                finalizeSelveRiaUseCase,
                saveRecentAuthorityOptionsUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
