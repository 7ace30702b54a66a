/*
 * Optional accessibility texts; ToastData uses the title and label entries in place of the visible
 * text.
 */
package app.toast

data class ToastContentDescription(
    val titleContentDescription: String? = null,
    val labelContentDescription: String? = null,
    val closeIconContentDescription: String? = null,
)
