package accessibility

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Plain text (no spans) as an AnnotatedString; the same as [toPlainAnnotatedString]. */
fun String.plainToAnnotatedString(): AnnotatedString = toPlainAnnotatedString()

@JvmName("plainTextToAnnotatedString")
fun plainToAnnotatedString(text: String): AnnotatedString = text.toPlainAnnotatedString()

/** A size in a ready unit (sp); null leaves the style untouched. */
@Composable
internal fun TextStyle.fontSizeUnit(fontSize: TextUnit?): TextStyle = fontSize(fontSize)

/** A line height in a ready unit (sp); null leaves the style untouched. */
@Composable
internal fun TextStyle.fontLineHeightUnit(lineHeight: TextUnit?): TextStyle = fontLineHeight(lineHeight)

/**
 * Tags a label for automation only: the test tag is set and the node is not merged, so a content
 * description given to the parent is the one accessibility announces.
 */
fun Modifier.tagLabelOnly(tag: String): Modifier = composed {
    val isTalkBackEnabled = LocalTalkBackEnabled.current
    semantics(mergeDescendants = false) {
        applySemantics(isTalkBackEnabled, tag)
        if (isTalkBackEnabled) hideFromAccessibility()
    }
}

/** Hides the node from accessibility services (TalkBack, Switch Access). */
fun Modifier.hiddenForAccessibility(): Modifier = semantics { hideFromAccessibility() }

/** [String.parseRgbaColor] called with the text as an argument. */
fun parseRgbaColor(value: String): androidx.compose.ui.graphics.Color = value.parseRgbaColor()

/** Tags the node with [tt] (and the content description when given) for automation. */
fun Modifier.tagWithResourceAndPrefix(tt: String, contentDescription: String? = null): Modifier =
    tag(tt, contentDescription)

/** Draws no indication (ripple) for the node's interactions. */
fun Modifier.noRipple(): Modifier = composed {
    indication(remember { MutableInteractionSource() }, null)
}
