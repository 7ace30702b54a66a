/*
 * Contract that maps a magic string to a MagicValidationState.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

@Suppress("kotlin:S114")
interface MagicValidator {
    fun validate(magic: String): MagicValidationState
}
