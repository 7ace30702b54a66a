/*
 * Holds one card purchase placed at a map position, with its amount and address details plus
 * mutable fields for a full address and selection state.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.data

import com.google.android.gms.maps.model.LatLng
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.io.Serializable
import java.util.Date

data class CardPurchaseMarkerItem(
    var id: String,
    var position :LatLng,
    val date: Date? = null,
    val concept: String,
    val card: String,
    val amount: AmountModel,
    val currencyModel: CurrencyModel,
    val address: String,
    val location: String,
    val postalCode: String,
    var fullAddress: String? = null,
    var selected: Boolean = false
) : Serializable
