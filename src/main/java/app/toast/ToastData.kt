/*
 * Holds one toast's content. At construction it builds contentDescription once from the title and
 * label, letting toastContentDescription override either one.
 */
package app.toast

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.alert.toast.ToastViewPosition

data class ToastData(
    val toastIcon: ToastIcon,
    val closeIcon: FlameImage = FlameImage.Resource(ToastDefaults.iconSize),
    val title: AnnotatedString? = null,
    val label: AnnotatedString,
    val toastViewLink: ToastViewLink? = null,
    val viewPosition: ToastViewPosition = ToastViewPosition.Bottom,
    val toastContentDescription: ToastContentDescription? = null,
) {
    private var _contentDescription: String = ""
    val contentDescription: String get() = _contentDescription

    init {
        val stringBuilder = StringBuilder()

        val t = title ?: ""
        // An override title is used even when title is null, and a blank result is left out.
        val title = toastContentDescription?.titleContentDescription ?: t

        if (title.isNotBlank()) {
            stringBuilder.append(title)
            // Example: title Saved with label Done gives Saved., a line break, then Done; a title
            // that already ends in a period keeps only that one.
            if (!title.endsWith('.')) {
                stringBuilder.append(".")
            }
            stringBuilder.append('\n')
        }

        val l = label
        val contentDescription = toastContentDescription?.labelContentDescription?: l
        stringBuilder.append(contentDescription)

        _contentDescription = stringBuilder.toString()
    }
}
