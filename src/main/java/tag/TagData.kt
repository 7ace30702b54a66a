/*
 * A tag's content: an optional icon and optional text, with alignment defaulting to Start and the
 * line limit to 2.
 */
package tag

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.wrapper.FlameImage

interface TagData {
    val icon: FlameImage?
    fun textAlign(): TextAlign = TextAlign.Start
    fun maxLines(): Int? = 2
    val text: AnnotatedString?
}
