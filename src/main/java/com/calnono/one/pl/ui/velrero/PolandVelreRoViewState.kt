/*
 * Holds the state of the two input fields, their validation errors, loading, whether the button is
 * enabled, and a focus request.
 */
package com.calnono.one.pl.ui.velrero

data class PolandVelreRoViewState(
    val isLoading: Boolean = false,
    val magic: CharSequence = "",
    val magicRepeat: CharSequence = "",
    val buttonEnabled: Boolean = false,
    val magicValidationError: PolandVelreRoValidationError? = null,
    val magicRepeatValidationError: PolandVelreRoValidationError? = null,
    val requestInputFocus: Boolean = false
)
