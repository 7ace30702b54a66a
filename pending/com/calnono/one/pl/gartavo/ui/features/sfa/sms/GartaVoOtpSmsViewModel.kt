package com.calnono.one.pl.gartavo.ui.features.sfa.sms

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.ActivateBiometricsForRegisteredDeviceUseCase
import com.calnono.one.pl.gartavo.domain.usecase.CalculateChallengeUseCase
import com.calnono.one.pl.gartavo.domain.usecase.DisableBiometricsTokenUseCase
import com.calnono.one.pl.gartavo.domain.usecase.RegisterDeviceConfirmationUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendConfirmationCodeUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SetAutologinActiveUseCase
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoBaseSfaViewModel
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaTrustedConfigModel
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidator
import com.calnono.one.pl.login.domain.usecase.StoreEncryptedTokenUseCase
import com.calnono.one.pl.pushnotification.usecase.RegisterPushTokenUseCase
import com.calnono.one.storage.persisteduser.CreatePersistedUserUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * A [ViewModel] handling logic used in Device Trust with SFA based on SMS.
 *
 * @param registerDeviceConfirmationUseCase Use case used for confirming the trusted device registration.
 * @param sendConfirmationCodeUseCase Use case used for sending the confirmation code.
 * @param calculateChallengeUseCase Use case used for calculating a challenge.
 * @param registerPushTokenUseCase Use case used for registering the push token.
 * @param createPersistedUserUseCase Use case used for creating the persisted user.
 * @param errorMapper Error mapper used for building errors.
 * @param activateBiometricsUseCase Use case used for activating biometrics for a registered device.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class GartaVoOtpSmsViewModel(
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
) : GartaVoBaseSfaViewModel(
    registerDeviceConfirmationUseCase = registerDeviceConfirmationUseCase,
    sendConfirmationCodeUseCase = sendConfirmationCodeUseCase,
    calculateChallengeUseCase = calculateChallengeUseCase,
    registerPushTokenUseCase = registerPushTokenUseCase,
    createPersistedUserUseCase = createPersistedUserUseCase,
    errorMapper = errorMapper,
    activateBiometricsUseCase = activateBiometricsUseCase,
    storeEncryptedTokenUseCase = storeEncryptedTokenUseCase,
    disableBiometricsTokenUseCase = disableBiometricsTokenUseCase,
    setAutologinActiveUseCase = autologinActiveUseCase,
    safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
    codeValidator = codeValidator,
    sfaLoginConfig = SfaTrustedConfigModel.SMS
)
