/*
 * Enumerates four bottom sheet kinds: auth error, auth success, expired time, leave.
 */
package com.calnono.one.pl.mobileauth.ui.feature.model

enum class MobileAuthBottomSheetType {
    AUTH_ERROR,
    AUTH_SUCCESS,
    TIME_EXPIRED,
    LEAVE,
}
