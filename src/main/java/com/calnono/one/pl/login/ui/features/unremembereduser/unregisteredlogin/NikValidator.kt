/*
 * Contract that maps a raw nik string to a NikValidationState.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

interface NikValidator {
    fun validate(nik: String): NikValidationState
}
