/*
 * Builds GartaVoChangePinViewModel from five dependencies. The factory holds a Provider for each
 * one and resolves them on every get() call, and its static helpers let the factory or the view
 * model be built directly.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SaveVelreRoCodeUseCase
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase

/**
 * Each field is a Provider rather than an instance, so nothing is resolved until get() runs.
 */
class GartaVoChangePinViewModelFactory(
    private val gartaVoPinUseCase: Provider<GartaVoPinUseCase>,
    private val confirmVelreRoUseCase: Provider<ConfirmVelreRoUseCase>,
    private val saveVelreRoCodeUseCase: Provider<SaveVelreRoCodeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<GartaVoChangePinViewModel> {
    /**
     * Every call asks each provider again and builds a new view model. Whether the use cases are
     * shared between view models depends on what the providers return.
     */
    override fun get(): GartaVoChangePinViewModel =
        newInstance(
            gartaVoPinUseCase.get(), confirmVelreRoUseCase.get(),
            saveVelreRoCodeUseCase.get(), safeFlowUseCaseDelegate.get(), globalErrorMapper.get()
        )

    companion object {
        // Only wraps the five providers in a new factory, with no resolution or validation.
        @JvmStatic
        fun create(
            gartaVoPinUseCase: Provider<GartaVoPinUseCase>,
            confirmVelreRoUseCase: Provider<ConfirmVelreRoUseCase>,
            saveVelreRoCodeUseCase: Provider<SaveVelreRoCodeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            errorMapper: Provider<GlobalErrorMapper>
        ): GartaVoChangePinViewModelFactory =
            GartaVoChangePinViewModelFactory(
                gartaVoPinUseCase, confirmVelreRoUseCase,
                saveVelreRoCodeUseCase, safeFlowUseCaseDelegate, errorMapper
            )

        // The arguments are passed in the view model constructor's order. Swapping two of them
        // would only compile if their types matched, so that order must be kept in step with the
        // constructor.
        @JvmStatic
        fun newInstance(
            gartaVoPinUseCase: GartaVoPinUseCase,
            confirmVelreRoUseCase: ConfirmVelreRoUseCase,
            saveVelreRoCodeUseCase: SaveVelreRoCodeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            errorMapper: GlobalErrorMapper
        ): GartaVoChangePinViewModel =
            GartaVoChangePinViewModel(
                gartaVoPinUseCase, confirmVelreRoUseCase,
                saveVelreRoCodeUseCase, safeFlowUseCaseDelegate, errorMapper
            )
    }
}
