/*
 * Closed set of voice bot alerts, each a singleton with a fixed string tag.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

sealed class VoiceBotAlert(val tag: String) {
    data object AutofillAlert : VoiceBotAlert(tag = "AUTOFILL_ALERT")
    /**
     * Its tag, CALL_WARNING, does not repeat the object's name.
     */
    data object CallInProgressAlert : VoiceBotAlert(tag = "CALL_WARNING")
    data object IvrCode : VoiceBotAlert(tag = "IVR_CODE")
    data object PinInput : VoiceBotAlert(tag = "PIN_INPUT")
    data object ContactWithZensaBexAlert : VoiceBotAlert(tag = "CONTACT_WITH_ONLINE_ADVISOR")

    private companion object
}
