/*
 * Fallback TagData for the builder: no icon, a fixed AnnotatedString as text, and the interface's
 * own alignment and line-limit defaults.
 */
package tag

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

object TagDataDefault : TagData {

    override val icon: FlameImage? =
        null

    override val text: AnnotatedString? =
        AnnotatedString("")

}
