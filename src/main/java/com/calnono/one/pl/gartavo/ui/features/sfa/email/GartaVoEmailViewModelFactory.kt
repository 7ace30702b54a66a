/*
 * Builds GartaVoEmailViewModel from four Providers. create stores them, get reads one value from
 * each, and newViewModel passes those values by position to the constructor. The factory holds
 * only the Providers as state.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.email

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidator

/**
 * Because Providers are stored instead of values, each dependency is not obtained until get runs.
 */
class GartaVoEmailViewModelFactory(
    private val sendActivationCodeUseCase: Provider<SendActivationCodeUseCase>,
    private val devicesUseCase: Provider<DevicesUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val codeValidator: Provider<CodeValidator>
) : Factory<GartaVoEmailViewModel> {
    /**
     * Each call asks every Provider again and builds a new GartaVoEmailViewModel. No instance
     * is kept here.
     */
    override fun get(): GartaVoEmailViewModel {
        // The values go by position, so this order must match newViewModel's parameters.
        return newViewModel(
            sendActivationCodeUseCase.get(),
            devicesUseCase.get(),
            errorMapper.get(),
            codeValidator.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            sendActivationCodeUseCase: Provider<SendActivationCodeUseCase>,
            devicesUseCase: Provider<DevicesUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            codeValidator: Provider<CodeValidator>
        ): GartaVoEmailViewModelFactory = GartaVoEmailViewModelFactory(
            sendActivationCodeUseCase = sendActivationCodeUseCase,
            devicesUseCase = devicesUseCase,
            errorMapper = errorMapper,
            codeValidator = codeValidator,
        )

        @MethodMarker
        fun newViewModel(
            sendActivationCodeUseCase: SendActivationCodeUseCase,
            devicesUseCase: DevicesUseCase,
            errorMapper: GlobalErrorMapper,
            codeValidator: CodeValidator
        ): GartaVoEmailViewModel = GartaVoEmailViewModel(
            sendActivationCodeUseCase,
            devicesUseCase,
            errorMapper,
            codeValidator
        )
    }

}
