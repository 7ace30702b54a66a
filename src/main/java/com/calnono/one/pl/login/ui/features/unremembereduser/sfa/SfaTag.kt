/*
 * Fixed test-tag strings that the login view attaches to its image, title, subtitle, input and
 * success alert.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

sealed class SfaTag(val tag: String) {
    data object TitleTag : SfaTag("SFA_TITLE")
    data object SubtitleTag : SfaTag("SFA_SUBTITLE")
    data object Input : SfaTag("SFA_INPUT")
    data object ImageTag : SfaTag("SFA_IMAGE")
    data object SuccessAlert : SfaTag("SFA_SUCCESS_ALERT")

    companion object
}
