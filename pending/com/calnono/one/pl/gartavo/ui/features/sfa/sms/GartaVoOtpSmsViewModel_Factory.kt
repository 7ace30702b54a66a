package com.calnono.one.pl.gartavo.ui.features.sfa.sms

import annotations.MethodMarker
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
import javax.inject.Provider
import dagger.internal.Factory

/**
 * A [Factory] creating [GartaVoOtpSmsViewModel] instances.
 */
class GartaVoOtpSmsViewModel_Factory(
    private val registerDeviceConfirmationUseCaseProvider: Provider<RegisterDeviceConfirmationUseCase>,
    private val sendConfirmationCodeUseCaseProvider: Provider<SendConfirmationCodeUseCase>,
    private val calculateChallengeUseCaseProvider: Provider<CalculateChallengeUseCase>,
    private val registerPushTokenUseCaseProvider: Provider<RegisterPushTokenUseCase>,
    private val createPersistedUserUseCaseProvider: Provider<CreatePersistedUserUseCase>,
    private val errorMapperProvider: Provider<GlobalErrorMapper>,
    private val activateBiometricsUseCaseProvider: Provider<ActivateBiometricsForRegisteredDeviceUseCase>,
    private val storeEncryptedTokenUseCaseProvider: Provider<StoreEncryptedTokenUseCase>,
    private val disableBiometricsTokenUseCaseProvider: Provider<DisableBiometricsTokenUseCase>,
    private val autologinActiveUseCaseProvider: Provider<SetAutologinActiveUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val codeValidatorProvider: Provider<CodeValidator>
) : Factory<GartaVoOtpSmsViewModel> {

    /**
     * Creates [GartaVoOtpSmsViewModel_Factory] and [GartaVoOtpSmsViewModel] instances.
     */
    companion object Creator {

        /**
         * Creates and returns a [GartaVoOtpSmsViewModel_Factory] using the given providers.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            registerDeviceConfirmationUseCaseProvider: Provider<RegisterDeviceConfirmationUseCase>,
            sendConfirmationCodeUseCaseProvider: Provider<SendConfirmationCodeUseCase>,
            calculateChallengeUseCaseProvider: Provider<CalculateChallengeUseCase>,
            registerPushTokenUseCaseProvider: Provider<RegisterPushTokenUseCase>,
            createPersistedUserUseCaseProvider: Provider<CreatePersistedUserUseCase>,
            errorMapperProvider: Provider<GlobalErrorMapper>,
            activateBiometricsUseCaseProvider: Provider<ActivateBiometricsForRegisteredDeviceUseCase>,
            storeEncryptedTokenUseCaseProvider: Provider<StoreEncryptedTokenUseCase>,
            disableBiometricsTokenUseCaseProvider: Provider<DisableBiometricsTokenUseCase>,
            autologinActiveUseCaseProvider: Provider<SetAutologinActiveUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            codeValidatorProvider: Provider<CodeValidator>
        ): GartaVoOtpSmsViewModel_Factory = GartaVoOtpSmsViewModel_Factory(
            registerDeviceConfirmationUseCaseProvider = registerDeviceConfirmationUseCaseProvider,
            sendConfirmationCodeUseCaseProvider = sendConfirmationCodeUseCaseProvider,
            calculateChallengeUseCaseProvider = calculateChallengeUseCaseProvider,
            registerPushTokenUseCaseProvider = registerPushTokenUseCaseProvider,
            createPersistedUserUseCaseProvider = createPersistedUserUseCaseProvider,
            errorMapperProvider = errorMapperProvider,
            activateBiometricsUseCaseProvider = activateBiometricsUseCaseProvider,
            storeEncryptedTokenUseCaseProvider = storeEncryptedTokenUseCaseProvider,
            disableBiometricsTokenUseCaseProvider = disableBiometricsTokenUseCaseProvider,
            autologinActiveUseCaseProvider = autologinActiveUseCaseProvider,
            safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
            codeValidatorProvider = codeValidatorProvider
        )

        /**
         * Creates and returns a new [GartaVoOtpSmsViewModel] using the provided parameters.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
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
        ): GartaVoOtpSmsViewModel = GartaVoOtpSmsViewModel(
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
            codeValidator = codeValidator
        )
    }

    /**
     * Provides a new instance of type [GartaVoOtpSmsViewModel] built from the providers.
     */
    override fun `get`(): GartaVoOtpSmsViewModel = Creator.newInstance(
        registerDeviceConfirmationUseCase = registerDeviceConfirmationUseCaseProvider.get(),
        sendConfirmationCodeUseCase = sendConfirmationCodeUseCaseProvider.get(),
        calculateChallengeUseCase = calculateChallengeUseCaseProvider.get(),
        registerPushTokenUseCase = registerPushTokenUseCaseProvider.get(),
        createPersistedUserUseCase = createPersistedUserUseCaseProvider.get(),
        errorMapper = errorMapperProvider.get(),
        activateBiometricsUseCase = activateBiometricsUseCaseProvider.get(),
        storeEncryptedTokenUseCase = storeEncryptedTokenUseCaseProvider.get(),
        disableBiometricsTokenUseCase = disableBiometricsTokenUseCaseProvider.get(),
        autologinActiveUseCase = autologinActiveUseCaseProvider.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
        codeValidator = codeValidatorProvider.get()
    )
}
