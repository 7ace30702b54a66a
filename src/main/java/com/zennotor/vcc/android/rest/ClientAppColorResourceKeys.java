/*
 * Lists 70 keys for the client app's color resources, each constant carrying a string id. Every id
 * is spelled exactly like its constant's name, so getId() and name() give the same text; for
 * example, ClientMainColor.getId() is "ClientMainColor". Unlike the int-coded enums in this
 * package, there is no @SerializedName and no lookup map. Enum.valueOf(String) resolves a key by
 * that same text and throws IllegalArgumentException for an unknown one.
 */
package com.zennotor.vcc.android.rest;

public enum ClientAppColorResourceKeys {
    /**
     * Constants are kept in alphabetical order of their names. Because ordinal() follows
     * declaration order, inserting a key shifts every later ordinal, so stored or compared values
     * should rely on getId() rather than ordinal().
     */
    AgentFileBoxAdditionalElementsColor ("AgentFileBoxAdditionalElementsColor"),
    AgentFileTextColor ("AgentFileTextColor"),
    AgentFileTitleColor ("AgentFileTitleColor"),
    AgentIconColor ("AgentIconColor"),
    /**
     * Gradient keys come as End and Start pairs followed by a Border key. The same pattern repeats
     * for the call, non-active device and positive buttons.
     */
    ClientActiveDeviceButtonBackgroundGradientEnd ("ClientActiveDeviceButtonBackgroundGradientEnd"),
    ClientActiveDeviceButtonBackgroundGradientStart ("ClientActiveDeviceButtonBackgroundGradientStart"),
    ClientActiveDeviceButtonBorder ("ClientActiveDeviceButtonBorder"),
    ClientActiveDeviceFontColor ("ClientActiveDeviceFontColor"),
    ClientAudioConverstaionIndicationColor ("ClientAudioConverstaionIndicationColor"),
    ClientBackgroundColor ("ClientBackgroundColor"),
    ClientButtonBorderColor ("ClientButtonBorderColor"),
    ClientButtonEmptyFontColor ("ClientButtonEmptyFontColor"),
    ClientButtonFilledFontColor ("ClientButtonFilledFontColor"),
    ClientButtonOutlineColor ("ClientButtonOutlineColor"),
    ClientCallButtonBackgroundGradientEnd ("ClientCallButtonBackgroundGradientEnd"),
    ClientCallButtonBackgroundGradientStart ("ClientCallButtonBackgroundGradientStart"),
    ClientCallButtonBorder ("ClientCallButtonBorder"),
    ClientCallButtonFont ("ClientCallButtonFont"),
    ClientChatAgentBackgroundColor ("ClientChatAgentBackgroundColor"),
    ClientChatAgentFontColor ("ClientChatAgentFontColor"),
    ClientChatAgentGuestBackgroudColor ("ClientChatAgentGuestBackgroudColor"),
    ClientChatAgentGuestFontColor ("ClientChatAgentGuestFontColor"),
    ClientChatAgentGuestMessageBorderColor ("ClientChatAgentGuestMessageBorderColor"),
    ClientChatAgentMessageBorderColor ("ClientChatAgentMessageBorderColor"),
    ClientChatBackgroundColor ("ClientChatBackgroundColor"),
    ClientChatCustomerBackgroundColor ("ClientChatCustomerBackgroundColor"),
    ClientChatCustomerFontColor ("ClientChatCustomerFontColor"),
    ClientChatCustomerMessageBorderColor ("ClientChatCustomerMessageBorderColor"),
    ClientChatDetailsFontColor ("ClientChatDetailsFontColor"),
    ClientChatInputFieldBackgroundColor ("ClientChatInputFieldBackgroundColor"),
    ClientChatInputFieldBorderColor ("ClientChatInputFieldBorderColor"),
    ClientChatInputFieldCursorColor ("ClientChatInputFieldCursorColor"),
    ClientChatInputFontColor ("ClientChatInputFontColor"),
    ClientChatMessageNotificationColor ("ClientChatMessageNotificationColor"),
    ClientColoredElementsOfTheSurvey ("ClientColoredElementsOfTheSurvey"),
    ClientConsultantNameColor ("ClientConsultantNameColor"),
    ClientConsultantTitleColor ("ClientConsultantTitleColor"),
    ClientFaceBorderDefaultColor ("ClientFaceBorderDefaultColor"),
    ClientFileBoxAdditionalElementsColor ("ClientFileBoxAdditionalElementsColor"),
    ClientFileText ("ClientFileText"),
    ClientFileTitle ("ClientFileTitle"),
    ClientFontColor ("ClientFontColor"),
    ClientHintBackgroundColor ("ClientHintBackgroundColor"),
    ClientHintFontColor ("ClientHintFontColor"),
    ClientIconColor ("ClientIconColor"),
    ClientIconDarkColor ("ClientIconDarkColor"),
    ClientIconLightColor ("ClientIconLightColor"),
    ClientLinkFontColor ("ClientLinkFontColor"),
    ClientMainColor ("ClientMainColor"),
    ClientNegativeButtonFontColor ("ClientNegativeButtonFontColor"),
    ClientNonActiveDeviceButtonBackgroundGradientEnd ("ClientNonActiveDeviceButtonBackgroundGradientEnd"),
    ClientNonActiveDeviceButtonBackgroundGradientStart ("ClientNonActiveDeviceButtonBackgroundGradientStart"),
    ClientNonActiveDeviceButtonBorder ("ClientNonActiveDeviceButtonBorder"),
    ClientOffButtonColor ("ClientOffButtonColor"),
    /**
     * Ends in BrightnessLevel rather than Color but is declared like every other key. The enum
     * carries only the id, not the kind of value behind it.
     */
    ClientOnHoverOnFocusButtonBrightnessLevel ("ClientOnHoverOnFocusButtonBrightnessLevel"),
    ClientPlaceholderFontColor ("ClientPlaceholderFontColor"),
    ClientPopupColor ("ClientPopupColor"),
    ClientPopupFontColor ("ClientPopupFontColor"),
    ClientPopupSecondaryColor ("ClientPopupSecondaryColor"),
    ClientPopupSecondaryFontColor ("ClientPopupSecondaryFontColor"),
    ClientPositiveButtonBackgroundGradientEnd ("ClientPositiveButtonBackgroundGradientEnd"),
    ClientPositiveButtonBackgroundGradientStart ("ClientPositiveButtonBackgroundGradientStart"),
    ClientPositiveButtonBorder ("ClientPositiveButtonBorder"),
    ClientPositiveButtonsFontColor ("ClientPositiveButtonsFontColor"),
    ClientSecondaryColor ("ClientSecondaryColor"),
    ClientSurveyStarsColor ("ClientSurveyStarsColor"),
    ClientSystemMessageBackgroundColor ("ClientSystemMessageBackgroundColor"),
    ClientSystemMessageFontColor ("ClientSystemMessageFontColor"),
    ClientSystemMessageIconColor ("ClientSystemMessageIconColor"),
    ExpiredFileTextColor ("ExpiredFileTextColor");
    /**
     * Final and set once in the constructor, so a constant's id cannot change at runtime.
     */
    private final String id;
    /**
     * Enum constructors are implicitly private; each constant above passes its own literal id
     * here.
     */
    private ClientAppColorResourceKeys(String id) {
        this.id = id;
    }
    /**
     * Returns the stored id. Since each id equals its constant's name, this matches name() and the
     * default toString().
     */
    public String getId() {
        return id;
    }
}
