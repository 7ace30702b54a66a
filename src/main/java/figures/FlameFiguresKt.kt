/*
 * Composable that renders figures content as styled text, optionally inside a highlighted rounded
 * box, and wires up its accessibility. The decoration turns the content into an AnnotatedString
 * using the theme and the font-scaling flag, and also decides visibility and background colour.
 * Accessibility settings are copied with a resolved content description, then passed to DrawText.
 * DrawText tags the label and either exposes it to or hides it from TalkBack.
 */
package figures

import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import shape.cornerShape
import theme.FlameTheme

@Composable
public fun FlameFigures(
        modifier: Modifier = Modifier,
        content: FiguresContent = FiguresDataBuilder().build(),
        decoration: FiguresDecoration = FiguresDecorationBuilder().build(),
        accessibility: FiguresAccessibility = FiguresAccessibilityBuilder().build(),
        tagPrefix: String = "figures",
        theme: FlameTheme = FlameConfigState.config,
) {
    // Cached across recompositions and rebuilt only when the accessibility argument changes.
    val accessibilityWithDescription =
            remember(accessibility) {
                FiguresAccessibilityBuilder(accessibility)
                        .apply {
                            // An explicit description wins; only when it is null is one derived
                            // from the content.
                            setContentDescription(
                                    (accessibility.contentDescription ?: content.contentDescription())
                            )
                        }
                        .build()
            }
    // When decorate returns null nothing at all is composed; font scaling comes from the caller's
    // accessibility, not the rebuilt copy.
    decoration.decorate(content, theme, accessibility.isFontScaling)?.let { text ->
        if (decoration.isVisible) {
            Box(
                    modifier
                        .background(
                                color = decoration.defaultColor(theme),
                                shape = cornerShape(theme.borderRadius.base)
                        )
                        .padding(horizontal = theme.spacing.base)
                        .tag(tag = "${tagPrefix}_highlighted")
            ) { DrawText(text, accessibilityWithDescription, tagPrefix) }
        } else {
            // Without a visible decoration the text is drawn bare, with no background, padding or
            // highlight tag.
            DrawText(text, accessibilityWithDescription, tagPrefix)
        }
    }
}

@Composable
private fun DrawText(
        text: AnnotatedString,
        accessibility: FiguresAccessibility,
        tagPrefix: String
) {
    // The label tag is "<prefix>_label", e.g. "figures_label", and carries the resolved
    // description; accessibility importance picks between a semantics block and hiding the label
    // from TalkBack.
    Text(
            text = text,
            modifier = Modifier.tag(tag = "${tagPrefix}_label",
                                    contentDescription = accessibility.contentDescription)
                    .then(
                            if (accessibility.isImportantForAccessibility) {
                                // only reads the description; no semantics property is set
                                Modifier.semantics { accessibility.contentDescription }
                            } else {
                                Modifier.hiddenForTalkBack()
                            }
                    )
    )
}
