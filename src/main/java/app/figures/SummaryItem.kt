/*
 * Defines the kinds of entry a summary's info list can hold: plain text, styled text and images,
 * each with an optional content description. Because the interface is sealed, a when over
 * SummaryItem can cover all three kinds without an else branch.
 */
package app.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState

sealed interface SummaryItem {

    class TextItem(
        val text: CharSequence,
        val contentDescription: String? = null
    ) : SummaryItem

    /**
     * textStyle is a composable lambda that is resolved when the item is drawn. The default
     * textColor is read from FlameConfigState once, when the item is constructed.
     */
    class StyledTextItem(
        val text: AnnotatedString,
        val textStyle: @Composable () -> TextStyle,
        val textColor: Color = FlameConfigState.config.colors.textColor,
        val contentDescription: String? = null
    ) : SummaryItem

    class ImageItem(
        val image: FlameImage,
        val contentDescription: String? = null
    ) : SummaryItem
}
