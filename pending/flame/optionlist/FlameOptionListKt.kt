/*
 * Renders a list of options as a full-width column and draws each entry through the option item
 * composable. Every entry gets the same decoration, interaction, accessibility, testTag and theme
 * objects. When the decoration type asks for a border, the column gets a rounded themed background
 * and outline. Thin separator canvases are then drawn between items.
 */
package flame.optionlist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.ColorValueExtractor
import com.calnono.flame.components.view.selectable.DefaultOffsetProvider
import com.calnono.flame.components.view.selectable.HalfHeightOffsetProvider as InsetOffsetProvider
import app.ui.wrapper.PainterDrawer
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemAccessibilitySource
import app.option.item.OptionItemDataSource
import app.option.item.OptionItemDecorationBuilder as OptionItemDecorationBuilder2
import app.option.item.OptionItemDecorationSource
import app.option.item.OptionItemInteractionBuilder
import app.option.item.OptionItemInteractionSource
import app.option.item.FlameOptionItem as optionItem
import theme.FlameTheme

@Composable
fun FlameOptionList(
    list: List<OptionItemDataSource>,
    modifier: Modifier = Modifier,
    accessibility: OptionItemAccessibilitySource = OptionItemAccessibilityBuilder().build(),
    decoration: OptionItemDecorationSource = OptionItemDecorationBuilder2().build(),
    interaction: OptionItemInteractionSource = OptionItemInteractionBuilder().build(),
    testTag: String = "optionList",
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    // The border flag is read here and again for each item below, so the background, outline and
    // separators appear or vanish together. Without a border, only full width is added to the
    // caller's modifier.
    val listModifier = if (decoration.type.isShownBorder) {
        modifier.fillMaxWidth()
            .background(theme.colors.backgroundColor(), RoundedCornerShape(theme.dimensions.cornerRadius))
            .border(
                BorderStroke(theme.dimensions.borderWidth, theme.colors.borderColor),
                RoundedCornerShape(theme.dimensions.cornerRadius)
            )
    } else {
        modifier.fillMaxWidth()
    }
    Column(
        modifier = listModifier
    ) {
        // Each item gets its position in the list plus the shared settings objects. An empty list
        // renders an empty column with no separators.
        list.forEachIndexed { index, option ->
            optionItem(
                option,
                index,
                decoration,
                interaction,
                accessibility,
                testTag,
                theme
            )
            // Skipping lastIndex gives a list of n items n - 1 separators. For example, three
            // items get separators after index 0 and index 1 only, so no line sits against the
            // bottom border.
            if (decoration.type.isShownBorder &&
                    index != list.lastIndex) {
                // 1dp separator between items of a bordered list
                Canvas(
                    modifier = Modifier.fillMaxWidth().height(1.dp),
                    onDraw = PainterDrawer(
                        ColorValueExtractor,
                        theme,
                        DefaultOffsetProvider,
                        InsetOffsetProvider,
                        null
                    )
                )
            }
        }
    }
}
