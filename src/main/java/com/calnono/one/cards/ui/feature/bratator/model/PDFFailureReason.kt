/*
 * Enumerates PDF failure reasons, with UNDEFINED as the catch-all value.
 */
package com.calnono.one.cards.ui.feature.bratator.model

enum class PDFFailureReason {
    PDF_NOT_AVAILABLE,
    UNDEFINED
}
