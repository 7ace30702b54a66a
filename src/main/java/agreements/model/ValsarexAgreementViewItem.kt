/*
 * Holds the data for one agreement row; only isChecked can change after construction.
 */
package agreements.model

data class ValsarexAgreementViewItem(
    val id: Long,
    val languageCode: String,
    val title: String,
    val content: String,
    var isChecked: Boolean,
    val mandatory: Boolean,
    val voiceoverContentDescription: String
)
