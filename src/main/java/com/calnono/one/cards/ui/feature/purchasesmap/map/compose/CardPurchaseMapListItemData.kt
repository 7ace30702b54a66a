/*
 * Holds one map list entry: an id, display strings, an AmountModel, and a Google Maps LatLng
 * location.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map.compose

import com.google.android.gms.maps.model.LatLng
import com.calnono.one.domain.model.common.AmountModel

data class CardPurchaseMapListItemData(
    val id: String,
    val label: String,
    val address: String,
    val cardAlias: String,
    val amount: AmountModel,
    val operationDate: String,
    val location: LatLng
)
