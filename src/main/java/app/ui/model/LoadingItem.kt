/*
 * Holds a loading row's title and subtitle with optional accessibility text and test tag.
 */
package app.ui.model

data class LoadingItem(
    val title: CharSequence,
    val subtitle: CharSequence,
    val stringAccessibility: CharSequence? = null,
    val tag: String? = null
)
