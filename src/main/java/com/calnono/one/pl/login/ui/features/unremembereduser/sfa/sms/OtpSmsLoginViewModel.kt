/*
 * Sets up the SMS variant of the SFA login screen model. It forwards its five dependencies
 * unchanged to BaseSfaViewModel along with SFALoginConfig.SMS. It is contributed to the ViewModel
 * multibinding for the b_2 scope, so it can be looked up as a ViewModel.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.BaseSfaViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SFALoginConfig
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaValidator
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(boundType = ViewModel::class, scope = b_2::class)
class OtpSmsLoginViewModel(
    errorMapper: GlobalErrorMapper,
    getAuthenticateInitUseCase: AuthenticateInitUseCase,
    getAuthenticateUseCase: AuthenticateUseCase,
    getLocalLoginUseCase: LocalLoginUseCase,
    sfaValidator: SfaValidator
) : BaseSfaViewModel(
    errorMapper,
    getAuthenticateInitUseCase,
    getAuthenticateUseCase,
    getLocalLoginUseCase,
    sfaValidator,
    SFALoginConfig.SMS
) {

    /**
     * Runs during construction, after the base class constructor has finished, so every new
     * instance calls getLocalLoginAndInitSMSAuthentication immediately.
     */
    init {
        getLocalLoginAndInitSMSAuthentication()
    }
}
