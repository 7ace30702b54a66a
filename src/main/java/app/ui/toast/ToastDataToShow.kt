/*
 * Carries a toast's text, where the title may be absent but a subtitle is required.
 */
package app.ui.toast

data class ToastDataToShow(
    val title: String? = null,
    val subtitle: String,
)
