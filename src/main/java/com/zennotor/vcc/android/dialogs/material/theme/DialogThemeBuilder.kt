/*
 * Resolves dialog colors from a customization config and assembles them into a DialogTheme. Each
 * color falls back to the default color scheme when the config value is null. Every color is
 * parsed once, at construction. The private fields and the inner button, input and list item
 * themes take their starting values from those parsed colors. build then packages the current
 * values as they are.
 */
package com.zennotor.vcc.android.dialogs.material.theme

import android.graphics.Color
import app.ui.option.ColorScheme
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

class DialogThemeBuilder(config: FastCustomizationConfig, defaultDialogColors: ColorScheme) {
    inner class ButtonTheme {
        var fontColor: Int = popupFontColor
        var backgroundColor: Int = popupFontColor
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so one bad
     * config or default value makes construction fail.
     */
    val popupFontColor = Color.parseColor(config.clientPopupFontColor ?: defaultDialogColors.popupFontColor)
    private val linkFontColor = Color.parseColor(config.clientLinkFontColor ?: defaultDialogColors.linkFontColor)
    private val popupColor = Color.parseColor(config.clientPopupColor ?: defaultDialogColors.popupColor)
    private val positiveButtonsFontColor =
        Color.parseColor(config.clientPositiveButtonsFontColor ?: defaultDialogColors.positiveButtonsFontColor)
    private val negativeButtonsFontColor =
        Color.parseColor(config.clientNegativeButtonsFontColor ?: defaultDialogColors.negativeButtonsFontColor)
    private val mainColor = Color.parseColor(config.clientMainColor ?: defaultDialogColors.mainColor)
    private val messageNotificationColor =
        Color.parseColor(config.messageNotificationColor ?: defaultDialogColors.messageNotificationColor)

    /**
     * These fields and the inner themes read the parsed colors above. They must stay declared
     * after them, or they would read 0.
     */
    private var backgroundColor: Int = popupColor
    private var titleColor: Int = popupFontColor
    private var messageColor: Int = titleColor
    private var linksColor: Int = linkFontColor
    private var positiveButtonTheme: ButtonTheme = ButtonTheme().apply { fontColor = positiveButtonsFontColor }
    private var negativeButtonTheme: ButtonTheme = ButtonTheme().apply { fontColor = negativeButtonsFontColor }
    /**
     * Neutral buttons reuse the negative button font color.
     */
    private var neutralButtonTheme: ButtonTheme = ButtonTheme().apply { fontColor = negativeButtonsFontColor }
    private var inputTheme: InputTheme = InputTheme()
    private var listItemTheme: ListItemTheme = ListItemTheme()

    /**
     * Each call returns a new DialogTheme, but all results share the same nested theme instances.
     */
    fun build(): DialogTheme {
        return DialogTheme(
            backgroundColor,
            titleColor,
            messageColor,
            linksColor,
            positiveButtonTheme,
            negativeButtonTheme,
            neutralButtonTheme,
            inputTheme,
            listItemTheme
        )
    }

    inner class InputTheme {
        var textColor = popupFontColor
        var hintColor = popupFontColor
        var borderColor = popupFontColor
        var strokeWidth = DrawableIds.inputStrokeWidth
        var cornerRadius = DrawableIds.inputCornerRadius
        var showPasswordIconRes = DrawableIds.showPasswordIcon
        var hidePasswordIconRes = DrawableIds.hidePasswordIcon
    }

    inner class ListItemTheme {
        var textColor = popupFontColor
        /**
         * Qualified so the initializer reads the builder's mainColor, not this property itself.
         */
        var mainColor = this@DialogThemeBuilder.mainColor
        var notificationColor = messageNotificationColor
    }
}
