/*
 * Three states for an entered second-factor code: blank, too short or valid.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

enum class SfaValidationState {
    SFA_BLANK,
    SFA_TOO_SHORT,
    VALID,
}
