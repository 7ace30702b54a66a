package app.common.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.util.Locale

/**
 * Makes the view one accessibility element that a screen reader reads by its own content
 * description; with inner, its children are not read apart.
 */
fun View.applyAccessibilityOptions(inner: Boolean) {
    isFocusable = true
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    if (inner) {
        (this as? ViewGroup)?.children?.forEach {
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}

/** The text with its first letter upper-cased (a weekday name as a title: "monday" -> "Monday"). */
fun formatTitle(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
