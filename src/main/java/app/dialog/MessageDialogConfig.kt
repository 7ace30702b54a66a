/*
 * Carries optional dialog settings in which titles, messages and footers can come as resource IDs
 * or as ready CharSequences, and every field defaults to null.
 */
package app.dialog

class MessageDialogConfig(
    val toolbarTitleResId: Int? = null,
    val titleResId: Int? = null,
    val messageResId: Int? = null,
    val footerResId: Int? = null,
    val footerIconResId: Int? = null,
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val footer: CharSequence? = null,
    val testTag: String? = null,
    val delay: Int? = null,
    val showAnimation: Boolean? = null,
    val showFooter: Boolean? = null,
    val opacity: Float? = null,
    val onBackPressed: (() -> Unit)? = null,
)
