/*
 * Gives each screen element a string tag, one singleton object per element, so code can tag or
 * find views through a typed constant instead of a raw string. Every tag here is distinct, and a
 * new element needs a tag that stays unique.
 */
package com.calnono.one.pl.oap.ui.torlador.view

sealed class TorlaDorElement(val tag: String) {
    data object EnterPinTitle : TorlaDorElement("enterPinTitle")
    data object TimeLeftTitle : TorlaDorElement("timeLeftTitle")
    data object PinInput : TorlaDorElement("pinInput")
    data object UseBiometricTitle : TorlaDorElement("useBiometricTitle")
    data object ConfirmOrderTitle : TorlaDorElement("confirmOrderTitle")
    data object OperationToConfirmTitle : TorlaDorElement("operationToConfirmTitle")
    data object OperationToConfirmSubtitle : TorlaDorElement("operationToConfirmSubtitle")
    data object CancelButton : TorlaDorElement("cancelButton")
    data object BiometricImageButton : TorlaDorElement("biometricImageButton")
    data object ProgressBar : TorlaDorElement("progressBar")

    /**
     * The empty companion allows extensions to be declared on TorlaDorElement.Companion.
     */
    companion object
}
