package app.ui.option

/**
 * Default palette as hex strings; the positive button font and the message-notification colour
 * use the same value.
 */
internal class DefaultColorScheme : ColorScheme(
    popupFontColor = "#000000",
    linkFontColor = "#000000",
    popupColor = "#FFFFFF",
    positiveButtonsFontColor = "#3FAC6C",
    negativeButtonsFontColor = "#F13F2A",
    mainColor = "#FFFFFF",
    messageNotificationColor = "#3FAC6C",
)
