/*
 * Defines a fixed set of string tags for elements of the mobile authorization screen. Each data
 * object passes one camelCase string to tag, and the sealed parent limits the set to these ten
 * objects.
 */
package com.calnono.one.pl.mobileauth.ui.feature

sealed class MobileAuthViewTag(val tag: String) {
    data object BiometricImageButton : MobileAuthViewTag("biometricImageButton")
    data object CancelButton : MobileAuthViewTag("cancelButton")
    data object ConfirmOrderTitle : MobileAuthViewTag("confirmOrderTitle")
    data object EnterPinTitle : MobileAuthViewTag("enterPinTitle")
    data object OperationToConfirmSubtitle : MobileAuthViewTag("operationToConfirmSubtitle")
    data object OperationToConfirmTitle : MobileAuthViewTag("operationToConfirmTitle")
    data object PinInput : MobileAuthViewTag("pinInput")
    data object ProgressBar : MobileAuthViewTag("progressBar")
    data object TimeLeftTitle : MobileAuthViewTag("timeLeftTitle")
    data object UseBiometricTitle : MobileAuthViewTag("useBiometricTitle")

    companion object
}
