/*
 * Two states a value can be in: MASKED or STANDARD.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

enum class MaskingState {
    MASKED, STANDARD
}
