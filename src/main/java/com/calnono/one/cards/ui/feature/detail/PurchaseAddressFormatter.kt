/*
 * Builds a one-line address from a PurchaseMapModel and declares three Int values an implementer
 * must supply.
 */
package com.calnono.one.cards.ui.feature.detail

import com.calnono.one.domain.model.common.PurchaseMapModel

interface PurchaseAddressFormatter {
    // Joins the non-empty address, location and postal code with ", "
    fun formatAddress(response: PurchaseMapModel): String = buildString {
        // A separator is added only when the part before it is non-empty and a later part exists,
        // so empty parts leave no stray commas.
        response.address?.let { if (it.isNotEmpty()) append(response.address) }
        response.address?.let { if (it.isNotEmpty() &&
                (!response.location.isNullOrEmpty() || !response.postalCode.isNullOrEmpty())) append(", ")
        }
        // Address "Main St", empty location, postal code "1000" gives "Main St, 1000"; all three
        // null gives "".
        response.location?.let { if (it.isNotEmpty()) append(response.location) }
        response.location?.let { if (it.isNotEmpty() && !response.postalCode.isNullOrEmpty()) append(", ") }
        response.postalCode?.let { if (it.isNotEmpty()) append(response.postalCode) }
    }
    val titleResId: Int
    val subtitleResId: Int
    val description: Int
}
