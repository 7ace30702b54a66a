/*
 * Lists each possible NIK check result: failures carry a message resource ID, and VALID carries
 * null.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import resources.ResourceIds

enum class NikValidationState(val message: Int?) {
    BLANK_NIK(ResourceIds.nik_validation_error),
    INVALID_NIK(ResourceIds.invalid_nik_error),
    TOO_SHORT_NIK(ResourceIds.too_short_nik_error),
    TOO_LONG_NIK(ResourceIds.too_long_nik_error),
    VALID(null)
}
