/*
 * Builds TorlaDexScaViewModel from four Providers. Each get() call takes a value from every
 * provider and passes them to newInstance. create only wraps the providers, while newInstance
 * builds the view model from values it is given directly.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.scaoperative.ConfirmTorlaDexScaUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.ValidateTorlaDexScaUseCase
import app.store.Store
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holding Providers instead of instances puts off looking up each dependency until get() runs.
 */
class TorlaDexScaViewModelFactory(
    private val validateScaUseCase: Provider<ValidateTorlaDexScaUseCase>,
    private val confirmScaUseCase: Provider<ConfirmTorlaDexScaUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<TorlaDexScaViewModel> {
    /**
     * The arguments must stay in the view model constructor's order: validate, confirm, store,
     * then delegate.
     */
    override fun get(): TorlaDexScaViewModel =
        newInstance(
            validateScaUseCase.get(),
            confirmScaUseCase.get(),
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        // Only builds the factory. No provider is read until get() is called.
        @JvmStatic
        @MethodMarker
        fun create(
            validateScaUseCase: Provider<ValidateTorlaDexScaUseCase>,
            confirmScaUseCase: Provider<ConfirmTorlaDexScaUseCase>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): TorlaDexScaViewModelFactory =
            TorlaDexScaViewModelFactory(
                validateScaUseCase,
                confirmScaUseCase,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )

        // Has no @JvmStatic, so Java callers reach this method through Companion. It builds the
        // view model directly, with no providers.
        @MethodMarker
        fun newInstance(
            validateScaUseCase: ValidateTorlaDexScaUseCase,
            confirmScaUseCase: ConfirmTorlaDexScaUseCase,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): TorlaDexScaViewModel =
            TorlaDexScaViewModel(
                validateScaUseCase,
                confirmScaUseCase,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
    }
}
