/*
 * Hardware-token variant of the SFA login view model. It forwards its injected use cases, error
 * mapper and validator to BaseSfaViewModel and fixes the configuration to
 * SFALoginConfig.HARDWARE_TOKEN. The only behaviour it adds is the local login request at
 * construction. It is contributed to the AppScope ViewModel multibinding.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.BaseSfaViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SFALoginConfig
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaValidator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class HardwareTokenSfaViewModel @Inject constructor(
    errorMapper: GlobalErrorMapper,
    getAuthenticateInitUseCase: AuthenticateInitUseCase,
    getAuthenticateUseCase: AuthenticateUseCase,
    getLocalLoginUseCase: LocalLoginUseCase,
    sfaValidator: SfaValidator,
) : BaseSfaViewModel(
    errorMapper = errorMapper,
    getAuthenticateInitUseCase,
    getAuthenticateUseCase,
    getLocalLoginUseCase,
    sfaValidator = sfaValidator,
    sfaLoginConfig = SFALoginConfig.HARDWARE_TOKEN
) {
    /**
     * Starts getLocalLogin as soon as the view model is constructed, before any screen
     * interaction.
     */
    init {
        getLocalLogin()
    }
}
