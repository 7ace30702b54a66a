/*
 * Dagger factory for GartaVoVoiceBotViewModel that keeps a Provider for each of its five
 * dependencies. create() only wraps the providers into a factory. get() resolves every provider
 * and hands the results to newViewModel, which passes them by position to the view model
 * constructor. newViewModel can also be called directly with dependencies that are already
 * resolved.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import app.config.SettingsStore as AppConfig

/**
 * AppConfig here is app.config.SettingsStore under an import alias.
 */
class GartaVoVoiceBotViewModelFactory(
    private val safeFlowUseCaseDelegate: javax.inject.Provider<PolandSafeFlowUseCaseDelegate>,
    private val devicesUseCase: javax.inject.Provider<DevicesUseCase>,
    private val sendActivationCodeUseCase: javax.inject.Provider<SendActivationCodeUseCase>,
    private val staticAppConfig: javax.inject.Provider<AppConfig>,
    private val codeValidator: javax.inject.Provider<CodeValidator>
) : dagger.internal.Factory<GartaVoVoiceBotViewModel> {
    /**
     * Static, so Java callers can use create and newViewModel without an instance of the factory.
     */
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: javax.inject.Provider<PolandSafeFlowUseCaseDelegate>,
            devicesUseCase: javax.inject.Provider<DevicesUseCase>,
            sendActivationCodeUseCase: javax.inject.Provider<SendActivationCodeUseCase>,
            staticAppConfig: javax.inject.Provider<AppConfig>,
            codeValidator: javax.inject.Provider<CodeValidator>
        ): GartaVoVoiceBotViewModelFactory =
            GartaVoVoiceBotViewModelFactory(
                safeFlowUseCaseDelegate,
                devicesUseCase,
                sendActivationCodeUseCase,
                staticAppConfig,
                codeValidator
            )

        /**
         * The argument order must match the view model constructor's parameter order, because all
         * five values are passed by position.
         */
        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
            devicesUseCase: DevicesUseCase,
            sendActivationCodeUseCase: SendActivationCodeUseCase,
            staticAppConfig: AppConfig,
            codeValidator: CodeValidator
        ): GartaVoVoiceBotViewModel =
            GartaVoVoiceBotViewModel(
                safeFlowUseCaseDelegate,
                devicesUseCase,
                sendActivationCodeUseCase,
                staticAppConfig,
                codeValidator
            )
    }

    /**
     * Calls get() on every provider each time, so each call constructs a new view model instance.
     */
    override fun get(): GartaVoVoiceBotViewModel =
        newViewModel(
            safeFlowUseCaseDelegate.get(),
            devicesUseCase.get(),
            sendActivationCodeUseCase.get(),
            staticAppConfig.get(),
            codeValidator.get()
        )
}
