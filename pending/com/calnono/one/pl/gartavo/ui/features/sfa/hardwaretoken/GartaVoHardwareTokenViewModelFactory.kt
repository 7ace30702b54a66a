/*
 * Builds GartaVoHardwareTokenViewModel instances from twelve Providers. create wraps the Providers
 * in a factory, get takes one value from each Provider and hands the values to newViewModel, and
 * newViewModel calls the view model constructor with positional arguments. The factory keeps only
 * the Providers, so each get call builds a new view model, while whether each dependency is new
 * depends on how its Provider is bound. The argument order in get, newViewModel and the
 * constructor must stay aligned, because newViewModel passes its arguments by position.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.ActivateBiometricsForRegisteredDeviceUseCase
import com.calnono.one.pl.gartavo.domain.usecase.CalculateChallengeUseCase
import com.calnono.one.pl.gartavo.domain.usecase.DisableBiometricsTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.RegisterDeviceConfirmationUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendConfirmationCodeUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SetAutologinActiveUseCase
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidator
import com.calnono.one.pl.login.domain.usecase.StoreEncryptedTokenUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.storage.persisteduser.CreatePersistedUserUseCase

/**
 * Holds one Provider for each of the twelve GartaVoHardwareTokenViewModel constructor
 * parameters, in the same order. trustedConfigModel is not among them because the view model fixes
 * it itself.
 */
class GartaVoHardwareTokenViewModelFactory(
    private val registerDeviceConfirmationUseCase: Provider<RegisterDeviceConfirmationUseCase>,
    private val sendConfirmationCodeUseCase: Provider<SendConfirmationCodeUseCase>,
    private val calculateChallengeUseCase: Provider<CalculateChallengeUseCase>,
    private val registerPushTokenUseCase: Provider<RegisterPushTokenUseCase>,
    private val createPersistedUserUseCase: Provider<CreatePersistedUserUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val activateBiometricsUseCase: Provider<ActivateBiometricsForRegisteredDeviceUseCase>,
    private val storeEncryptedTokenUseCase: Provider<StoreEncryptedTokenUseCase>,
    private val disableBiometricsTokenUseCase: Provider<DisableBiometricsTokenUseCase>,
    private val autologinActiveUseCase: Provider<SetAutologinActiveUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val codeValidator: Provider<CodeValidator>
) : Factory<GartaVoHardwareTokenViewModel> {
    /**
     * Each call reads every Provider once, in constructor order, and builds a new view model from
     * the results, with nothing cached here. If any Provider throws, the exception leaves get
     * before the view model is constructed.
     */
    override fun get(): GartaVoHardwareTokenViewModel {
        // The values are passed by position, so the order here must match newViewModel's parameter
        // list exactly.
        return newViewModel(
            registerDeviceConfirmationUseCase.get(),
            sendConfirmationCodeUseCase.get(),
            calculateChallengeUseCase.get(),
            registerPushTokenUseCase.get(),
            createPersistedUserUseCase.get(),
            errorMapper.get(),
            activateBiometricsUseCase.get(),
            storeEncryptedTokenUseCase.get(),
            disableBiometricsTokenUseCase.get(),
            autologinActiveUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            codeValidator.get()
        )
    }

    /**
     * The companion holds the static entry points and keeps no state, so create and newViewModel
     * can be called without an existing factory.
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            registerDeviceConfirmationUseCase: Provider<RegisterDeviceConfirmationUseCase>,
            sendConfirmationCodeUseCase: Provider<SendConfirmationCodeUseCase>,
            calculateChallengeUseCase: Provider<CalculateChallengeUseCase>,
            registerPushTokenUseCase: Provider<RegisterPushTokenUseCase>,
            createPersistedUserUseCase: Provider<CreatePersistedUserUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            activateBiometricsUseCase: Provider<ActivateBiometricsForRegisteredDeviceUseCase>,
            storeEncryptedTokenUseCase: Provider<StoreEncryptedTokenUseCase>,
            disableBiometricsTokenUseCase: Provider<DisableBiometricsTokenUseCase>,
            autologinActiveUseCase: Provider<SetAutologinActiveUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            codeValidator: Provider<CodeValidator>
        ): GartaVoHardwareTokenViewModelFactory = GartaVoHardwareTokenViewModelFactory(
            registerDeviceConfirmationUseCase = registerDeviceConfirmationUseCase,
            sendConfirmationCodeUseCase = sendConfirmationCodeUseCase,
            calculateChallengeUseCase = calculateChallengeUseCase,
            registerPushTokenUseCase = registerPushTokenUseCase,
            createPersistedUserUseCase = createPersistedUserUseCase,
            errorMapper = errorMapper,
            activateBiometricsUseCase = activateBiometricsUseCase,
            storeEncryptedTokenUseCase = storeEncryptedTokenUseCase,
            disableBiometricsTokenUseCase = disableBiometricsTokenUseCase,
            autologinActiveUseCase = autologinActiveUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            codeValidator = codeValidator,
        )

        @MethodMarker
        fun newViewModel(
            registerDeviceConfirmationUseCase: RegisterDeviceConfirmationUseCase,
            sendConfirmationCodeUseCase: SendConfirmationCodeUseCase,
            calculateChallengeUseCase: CalculateChallengeUseCase,
            registerPushTokenUseCase: RegisterPushTokenUseCase,
            createPersistedUserUseCase: CreatePersistedUserUseCase,
            errorMapper: GlobalErrorMapper,
            activateBiometricsUseCase: ActivateBiometricsForRegisteredDeviceUseCase,
            storeEncryptedTokenUseCase: StoreEncryptedTokenUseCase,
            disableBiometricsTokenUseCase: DisableBiometricsTokenUseCase,
            autologinActiveUseCase: SetAutologinActiveUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            codeValidator: CodeValidator
        ): GartaVoHardwareTokenViewModel = GartaVoHardwareTokenViewModel(
            registerDeviceConfirmationUseCase,
            sendConfirmationCodeUseCase,
            calculateChallengeUseCase,
            registerPushTokenUseCase,
            createPersistedUserUseCase,
            errorMapper,
            activateBiometricsUseCase,
            storeEncryptedTokenUseCase,
            disableBiometricsTokenUseCase,
            autologinActiveUseCase,
            safeFlowUseCaseDelegate,
            codeValidator
        )
    }

}
