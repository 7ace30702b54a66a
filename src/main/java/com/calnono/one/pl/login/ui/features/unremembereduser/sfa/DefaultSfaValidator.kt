/*
 * Checks an SFA input in this order: blank first, then shorter than the config's inputLength,
 * otherwise valid. With inputLength 6, "  " gives SFA_BLANK, "123" SFA_TOO_SHORT and "1234567"
 * VALID, since there is no upper limit.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AppScope::class, boundType = SfaValidator::class)
class DefaultSfaValidator @Inject constructor() : SfaValidator{

    override fun validate(sfa: String, sfaLoginConfig: SFALoginConfig): SfaValidationState = when {
        sfa.trim().isBlank() -> SfaValidationState.SFA_BLANK
            sfa.length < sfaLoginConfig.inputLength -> SfaValidationState.SFA_TOO_SHORT
            else -> SfaValidationState.VALID
        }
}
