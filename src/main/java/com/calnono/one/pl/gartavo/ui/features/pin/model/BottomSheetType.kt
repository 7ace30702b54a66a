/*
 * Lists the three bottom-sheet kinds the PIN flow can show: authentication error, authentication
 * success and forgot PIN.
 */
package com.calnono.one.pl.gartavo.ui.features.pin.model

enum class BottomSheetType {
    AUTH_ERROR, AUTH_SUCCESS, FORGOT_PIN
}
