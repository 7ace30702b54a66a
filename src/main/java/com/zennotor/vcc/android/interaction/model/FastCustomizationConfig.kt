package com.zennotor.vcc.android.interaction.model

/**
 * The class is open and isBlank is mutable, so it can change after construction; every other field
 * starts null or false whatever isBlank is.
 */
open class FastCustomizationConfig(var isBlank: Boolean) {

    //begin:kolory
    var clientMainColor: String? = null
    /**
     * Colors are kept as strings, not parsed ints; null means unset, and nothing here checks the
     * format.
     */
    var clientActiveDeviceFontColor: String? = null
    var clientCallButtonIconColor: String? = null
    var clientAgentIconColor: String? = null
    var clientPositiveButtonsFontColor: String? = null
    var clientNegativeButtonsFontColor: String? = null
    var clientButtonEmptyFontColor: String? = null
    var clientButtonFilledFontColor: String? = null
    var clientFaceBorderDeafultColor: String? = null

    var clientFontColor: String? = null
    var clientIconColor: String? = null
    var clientIconLightColor: String? = null
    var clientIconDarkColor: String? = null
    var clientLinkFontColor: String? = null

    //begin: modal window
    var clientPopupColor: String? = null
    var clientPopupFontColor: String? = null
    //end: modal window

    //begin: hint
    var clientHintFontColor: String? = null
    var clientHintBackgroundColor: String? = null
    //end: hint

    //begin: placeholders
    var clientPlaceholderFontColor: String? = null
    //end: placeholders

    //begin: system message
    var clientSystemMessageFontColor: String? = null
    var clientSystemMessageBackgroundColor: String? = null
    //end: system message

    //begin: background
    var clientBackgroundColor: String? = null
    var clientBackgroundImage: String? = null
    var isClientBackgroundChoose: Boolean = false
    //end: background

    //begin: chat
    var clientChatAgentMessageBorderColor: String? = null
    var clientChatAgentFontColor: String? = null
    var clientChatAgentBackgroundColor: String? = null
    var clientChatCustomerMessageBorderColor: String? = null
    var clientChatCustomerBackgroundColor: String? = null
    var clientChatCustomerFontColor: String? = null
    var clientChatBackgroundColor: String? = null
    var clientChatInputFontColor: String? = null
    var clientChatDetailsFontColor: String? = null
    var clientChatInputFieldBorderColor: String? = null
    var clientChatInputCursorColor: String? = null
    var clientOffButtonColor: String? = null
    var clientChatInputBackgroundColor: String? = null
    //end: chat

    //begin: logo
    var clientLogo: String? = null
    //end: logo

    //begin: messages
    var messageNotificationColor: String? = null
    //end: messages

    //begin: button backgrounds
    // Unset until the server colours arrive: every gradient colour null (views read it without a null check)
    var buttonBackground: ButtonBackground = ButtonBackground(GradientBackground(), GradientBackground(), GradientBackground(), GradientBackground())

    /**
     * Every color defaults to null, so an empty GradientBackground() is valid, and as a data class
     * two with the same colors compare equal.
     */
    data class GradientBackground(val clientButtonBackgroundStart: String? = null, val clientButtonBackgroundEnd: String? = null, val clientButtonBorder: String? = null)

    /**
     * All four gradients are non-null, so a ButtonBackground can only be built with every slot
     * filled; unset colors belong inside a GradientBackground instead.
     */
    data class ButtonBackground(
        val clientCallButtonBackgroundGradient: GradientBackground,
        val clientActiveButtonBackgroundGradient: GradientBackground,
        val clientInactiveButtonBackgroundGradient: GradientBackground,
        val clientPositiveButtonBackgroundGradient: GradientBackground
    )
    //end: button backgrounds

    //begin: interaction messages
    var agentJoinedInteractionMessageEnabled: Boolean = false
    var agentLeftInteractionMessageEnabled: Boolean = false
    var agentTransferMessageEnabled: Boolean = false
    //end: interaction messages

    //begin: file
    var clientFileTitle: String? = null
    var clientAgentFileTitleColor: String? = null
    var clientFileText: String? = null
    var clientAgentFileTextColor: String? = null
    var clientFileBoxAdditionalElementsColor: String? = null
    var clientAgentFileBoxAdditionalElementsColor: String? = null
    var fileExpiredInfoColor: String? = null

    //end: file

    //composition site
    var clientConsultantNameColor: String? = null
    var clientConsultantTitleColor: String? = null
    //end: composition site


    //begin: feedback
    var clientSecondaryColor: String? = null
    var clientColoredElementsOfTheSurvey: String? = null
    //end: feedback

    //end:kolory

    var hardClientFontColorBlank = "#FFFFFF"
    /**
     * These defaults are mutable vars, not constants, so any holder can overwrite them.
     */
    var hardClientMainColorBlank = "#999999"
    var hardClientBackgroundColorBlank = "#FFFFFF"
    /**
     * Eight hex digits read as #AARRGGBB on Android, so the leading 00 alpha makes this fully
     * transparent whatever the RGB part is.
     */
    var hardTransparentColor = "#00FFFFFF"

}
