/*
 * Builds GartaVoPinViewModel for Dagger. The factory holds one Provider for each dependency. Each
 * get() call asks all four providers for an instance at that moment and passes them to the view
 * model constructor through newGartaVoPinViewModel.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import annotations.MethodMarker

import dagger.internal.Factory

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase
import com.calnono.one.pl.gartavo.domain.usecase.GetUserKeysUseCase
import com.calnono.one.pl.gartavo.domain.usecase.RegisterSoftwareTokenUseCase

import javax.inject.Provider

/**
 * Each provider is only stored here; no instance is requested until get() runs.
 */
class GartaVoPinViewModelFactory(
    private val gartaVoPinUseCaseProvider: Provider<GartaVoPinUseCase>,
    private val getUserKeysUseCaseProvider: Provider<GetUserKeysUseCase>,
    private val registerSoftwareTokenUseCaseProvider: Provider<RegisterSoftwareTokenUseCase>,
    private val errorMapperProvider: Provider<GlobalErrorMapper>,
) : Factory<GartaVoPinViewModel> {
    /**
     * Arguments are positional and must follow the parameter order of newGartaVoPinViewModel.
     */
    override fun get() = newGartaVoPinViewModel(
        gartaVoPinUseCaseProvider.get(),
        getUserKeysUseCaseProvider.get(),
        registerSoftwareTokenUseCaseProvider.get(),
        errorMapperProvider.get(),
    )

    companion object {
        // JvmStatic lets Java callers invoke this as a static method on the factory class rather
        // than through the companion.
        @JvmStatic
        @MethodMarker
        fun create(
            gartaVoPinUseCaseProvider: Provider<GartaVoPinUseCase>,
            getUserKeysUseCaseProvider: Provider<GetUserKeysUseCase>,
            registerSoftwareTokenUseCaseProvider: Provider<RegisterSoftwareTokenUseCase>,
            errorMapperProvider: Provider<GlobalErrorMapper>,
        ): GartaVoPinViewModelFactory = GartaVoPinViewModelFactory(
            gartaVoPinUseCaseProvider,
            getUserKeysUseCaseProvider,
            registerSoftwareTokenUseCaseProvider,
            errorMapperProvider,
        )

        // This is the one place in the factory that calls the GartaVoPinViewModel constructor, so
        // a new dependency must be added here, in get() and in create together.
        @MethodMarker
        fun newGartaVoPinViewModel(
            gartaVoPinUseCase: GartaVoPinUseCase,
            getUserKeysUseCase: GetUserKeysUseCase,
            registerSoftwareTokenUseCase: RegisterSoftwareTokenUseCase,
            errorMapper: GlobalErrorMapper,
        ): GartaVoPinViewModel = GartaVoPinViewModel(
            gartaVoPinUseCase,
            getUserKeysUseCase,
            registerSoftwareTokenUseCase,
            errorMapper,
        )
    }
}
