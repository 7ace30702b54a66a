/*
 * PDF failure reason with an optional description that defaults to null.
 */
package app.bratator

import com.calnono.one.cards.ui.feature.bratator.model.PDFFailureReason

data class PdfFailureUIModel(
    val reason: PDFFailureReason,
    val description: String? = null
)
