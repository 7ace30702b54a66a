package app.transactionlist

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

/**
 * Describes the decoration of the icon part of a transaction list item.
 */
interface IconDecoration {
    /**
     * The color associated with the icon, can be null.
     */
    val iconColor: Color?

    /**
     * The color of the icon background.
     */
    val backgroundColor: Color
        get() = Color.Transparent

    /**
     * The color of the icon border.
     */
   val borderColor: (ButtonColorScheme) -> Color
       get() = {
           it.iconBorderColor
       }
}
