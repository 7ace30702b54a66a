package com.calnono.one.pl.gartavo.ui.features.voicebot

import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import config.AppConfig

/**
 * Holds providers rather than instances, so dependencies are resolved only when get() runs.
 */
class GartaVoVoiceBotViewModelFactory(
    private val safeFlowUseCaseDelegate: L20.a_2<PolandSafeFlowUseCaseDelegate>,
    private val devicesUseCase: L20.a_2<DevicesUseCase>,
    private val sendActivationCodeUseCase: L20.a_2<SendActivationCodeUseCase>,
    private val staticAppConfig: L20.a_2<AppConfig>,
    private val codeValidator: L20.a_2<CodeValidator>
) : aW.e_2<GartaVoVoiceBotViewModel> {
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: L20.a_2<PolandSafeFlowUseCaseDelegate>,
            devicesUseCase: L20.a_2<DevicesUseCase>,
            sendActivationCodeUseCase: L20.a_2<SendActivationCodeUseCase>,
            staticAppConfig: L20.a_2<AppConfig>,
            codeValidator: L20.a_2<CodeValidator>
        ): GartaVoVoiceBotViewModelFactory =
            GartaVoVoiceBotViewModelFactory(
                safeFlowUseCaseDelegate,
                devicesUseCase,
                sendActivationCodeUseCase,
                staticAppConfig,
                codeValidator
            )

        /**
         * Builds the view model from already resolved dependencies; argument order must match the
         * constructor.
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
     * Calls every provider's get() once per call and returns a new view model each time; nothing
     * is cached here.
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
