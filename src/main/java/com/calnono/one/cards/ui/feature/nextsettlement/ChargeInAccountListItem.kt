/*
 * Rows of a charge-in-account list: either an item with an optional IBAN and a date string, or the
 * Empty marker.
 */
package com.calnono.one.cards.ui.feature.nextsettlement

import com.calnono.one.domain.model.accounts.IbanModel

sealed interface ChargeInAccountListItem {
    data class ChargeInAccountItem(val ibanModel: IbanModel?, val ascriptionDate: String) : ChargeInAccountListItem
    object Empty : ChargeInAccountListItem
}
