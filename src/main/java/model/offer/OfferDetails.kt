/*
 * Holds one offer entry for display: the offer if any, its label, theme, selection and highlight
 * flags.
 */
package model.offer

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.type.theme.ThemeSelectionType

class OfferDetails(
    val isSelected: Boolean,
    val offer: Offer?,
    val label: String,
    val themeSelectionType: ThemeSelectionType?,
    val isHighlighted: Boolean
)
