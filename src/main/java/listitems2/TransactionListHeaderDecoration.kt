/*
 * Holds a header's text color; each choice maps a ButtonColorScheme to its primary or secondary
 * Color, with Primary by default.
 */
package listitems2

import androidx.compose.ui.graphics.Color
import theme.ButtonColorScheme

data class TransactionListHeaderDecoration(
    var textColor: TextColor = TextColor.Primary
) {
    sealed class TextColor(val color: (ButtonColorScheme) -> Color) {
        data object Primary : TextColor({ it.primary })
        data object Secondary : TextColor({ it.secondary })
    }
}
