/*
 * Mutable builder that seeds icon, text, alignment and line limit from a source TagData or from
 * TagDataDefault; build produces an immutable TagDataImpl.
 */
package tag

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.wrapper.FlameImage

class TagDataBuilder(
    source: TagData? = null
) {
    private var icon: FlameImage? = source?.icon ?: TagDataDefault.icon
    /**
     * The if/else keeps a source's null maxLines, whereas the elvis on text replaces a null source
     * text with the default's text.
     */
    private var maxLines: Int? = if (source != null) source.maxLines() else TagDataDefault.maxLines()
    private var text: AnnotatedString? = source?.text ?: TagDataDefault.text
    private var textAlign: TextAlign  = source?.textAlign() ?: TagDataDefault.textAlign()

    fun build(): TagData {
        return TagDataImpl(
            icon = icon,
            maxLines = maxLines,
            text = text,
            textAlign = textAlign,
        )
    }

    fun setIcon(newIcon: FlameImage?) {
        icon = newIcon
    }

    fun setMaxLines(newMaxLines: Int?) {
        maxLines = newMaxLines
    }

    fun setText(newText: AnnotatedString?) {
        text = newText
    }

    fun setTextAlign(newTextAlign: TextAlign) {
        textAlign = newTextAlign
    }
}
