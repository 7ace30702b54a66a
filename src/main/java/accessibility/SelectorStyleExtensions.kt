package accessibility

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Draws [border] around the element with corners of [radius].
 */
fun Modifier.flameBorder(border: BorderStroke, radius: Dp): Modifier =
    border(border, RoundedCornerShape(radius))

/**
 * Sets the automation tag together with the description TalkBack reads for the element.
 */
fun Modifier.tagWithDescription(tag: String, description: String): Modifier =
    tag(tag = tag, contentDescription = description)

/** The style with [textAlign] in place of its own alignment. */
fun TextStyle.withTextAlign(textAlign: TextAlign): TextStyle = copy(textAlign = textAlign)

/** The style with [fontSize] in place of its own size. */
fun TextStyle.withFontSize(fontSize: TextUnit): TextStyle = copy(fontSize = fontSize)
