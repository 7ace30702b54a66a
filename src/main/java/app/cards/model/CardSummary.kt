/*
 * Minimal summary contract: an identifiable item with product name and beneficiary.
 */
package app.cards.model

import com.calnono.one.domain.common.id.Identifiable

interface CardSummary : Identifiable {
    val productName: String
    val beneficiary: String
}
