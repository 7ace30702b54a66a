/*
 * Agreement content with a mutable isChecked flag that starts false.
 */
package app.agreement

data class ValsarexAgreement(
    val id: Long,
    val languageCode: String,
    val title: String,
    val content: String,
    var isChecked: Boolean = false,
    val mandatory: Boolean,
)
