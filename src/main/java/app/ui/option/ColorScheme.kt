package app.ui.option

/**
 * The video consultation's default dialog colours, as "#RRGGBB" strings (DialogThemeBuilder parses
 * each one when the client's fast-customization config leaves that colour out).
 */
open class ColorScheme(
    val popupFontColor: String,
    val linkFontColor: String,
    val popupColor: String,
    val positiveButtonsFontColor: String,
    val negativeButtonsFontColor: String,
    val mainColor: String,
    val messageNotificationColor: String,
)
