/*
 * Collects icon colors from a source decoration or from DefaultIconDecoration, lets callers
 * overwrite each one, and build turns the current values into a new IconDecorationData.
 */
package app.transactionlist

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Provides methods for building an [IconDecoration] object, see IconDecoration
 * documentation for property descriptions.
 **/
class IconDecorationBuilder(source: IconDecoration? = null) {

    /**
     * A non-null source has each property copied as it is; the defaults apply only without a
     * source, giving a Transparent background and a null icon color.
     */
    private var backgroundColor = source?.backgroundColor ?:
        DefaultIconDecoration.backgroundColor
    private var borderColor = source?.borderColor ?:
        DefaultIconDecoration.borderColor
    private var iconColor = source?.iconColor ?:
        DefaultIconDecoration.iconColor

    fun build(): IconDecoration = IconDecorationData(
        backgroundColor,
        borderColor,
        iconColor,
    )

    fun setBackgroundColor(backgroundColor: Color) {
        this.backgroundColor = backgroundColor
    }

    fun setBorderColor(borderColor: (ButtonColorScheme)-> Color) {
        this.borderColor = borderColor
    }

    fun setIconColor(iconColor: Color?) {
        this.iconColor = iconColor
    }
}
