/*
 * Contract for checking an entered SFA code against a login configuration and returning a
 * validation state.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

interface SfaValidator {
    fun validate(sfa: String, sfaLoginConfig: SFALoginConfig): SfaValidationState
}
