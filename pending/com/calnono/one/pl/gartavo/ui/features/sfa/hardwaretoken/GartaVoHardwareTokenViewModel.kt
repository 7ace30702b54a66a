package com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken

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
 * Anvil contributes this class to the AppScope multibinding under the bound type ViewModel. The
 * class adds no behaviour of its own. Every constructor argument goes unchanged, by name, to
 * GartaVoBaseSfaViewModel. The only difference from the base is that sfaLoginConfig is
 * always SfaTrustedConfigModel.HARDWARE_TOKEN. Callers therefore cannot choose the configuration
 * model, and it is absent from this constructor and from its factory.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class GartaVoHardwareTokenViewModel(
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
    codeValidator: CodeValidator,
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
    sfaLoginConfig = SfaTrustedConfigModel.HARDWARE_TOKEN
)
