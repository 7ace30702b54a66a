package app.ui.option

/**
 * Default palette as hex strings; the output bubble background and reception colour use the same
 * value.
 */
internal class DefaultColorScheme : ColorScheme(
    chatBackgroundColor = "#000000",
    chatInputTextColor = "#000000",
    chatOutputBubbleTextColor = "#FFFFFF",
    chatOutputBubbleBackgroundColor = "#3FAC6C",
    chatInputBubbleTextColor = "#F13F2A",
    chatInputBubbleBackgroundColor = "#FFFFFF",
    chatReceptionColor = "#3FAC6C",
)
