package com.calnono.one.pl.login.ui.features.remembereduser

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioUseCase
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Each get() calls both providers and constructs a new BraraVioViewModel. Nothing is cached in
 * this factory.
 */
internal class BraraVioViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getBraraVioUseCase: Provider<GetBraraVioUseCase>
) : Factory<BraraVioViewModel> {
    override fun get(): BraraVioViewModel = provideBraraVioViewModel(
        safeFlowUseCaseDelegate.get(),
        getBraraVioUseCase.get()
    )

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getBraraVioUseCase: Provider<GetBraraVioUseCase>
        ): BraraVioViewModelFactory = BraraVioViewModelFactory(
            safeFlowUseCaseDelegate,
            getBraraVioUseCase
        )

        // Builds the view model from already resolved dependencies without a factory instance. The
        // argument order follows the BraraVioViewModel constructor.
        @JvmStatic
        fun provideBraraVioViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getBraraVioUseCase: GetBraraVioUseCase
        ): BraraVioViewModel = BraraVioViewModel(
            safeFlowUseCaseDelegate,
            getBraraVioUseCase
        )
    }
}
