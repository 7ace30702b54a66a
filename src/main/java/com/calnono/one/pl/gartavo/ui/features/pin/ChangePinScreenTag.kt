/*
 * Maps each element of the change-PIN screen to a fixed tag string. Each object passes its string
 * to the sealed parent, and getTag reads it back.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

sealed class ChangePinScreenTag(private val tag: String) {
    /**
     * The tag is private, so this accessor is the only way to read the string.
     */
    fun getTag() = tag

    data object ChangePinTitleTag : ChangePinScreenTag("changePinTitle")
    data object ChangePinTextTag : ChangePinScreenTag("changePinText")
    data object ChangePinLabelPinTag : ChangePinScreenTag("changePinLabel")
    data object ChangePinInputTag : ChangePinScreenTag("changePinInput")
    data object ChangePinIconTag : ChangePinScreenTag("changePinIcon")
    data object ChangePinPinTag : ChangePinScreenTag("changePin")
    data object ChangePinViewErrorTag : ChangePinScreenTag("changePinViewError")
    data object ChangePinForgotPinTag : ChangePinScreenTag("changePinForgotPin")
    data object ChangePinRepeatLabelTag : ChangePinScreenTag("changePinLabel")
    data object ChangePinRepeatInputTag : ChangePinScreenTag("changePinRepeatInput")

    companion object
}
