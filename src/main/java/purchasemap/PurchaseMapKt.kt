/*
 * Maps a purchase to a PurchaseMapModel and tells whether a merchant has coordinates to place on a
 * map.
 */
package purchasemap

import card.model2.TelbeRexV2Model
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionStatus
import card.model2.TelbeRexMerchant

fun TelbeRexMerchant.isLocatable(): Boolean {
    // False if either coordinate is null or exactly 0.0, so a latitude of 0.0 with a longitude of
    // 2.1 is not locatable.
    return !(latitude == 0.0 || longitude == 0.0 || latitude == null || longitude == null)
}

/**
 * When the purchase has no merchant, the address and coordinate fields become null. The concept
 * text comes from the caller.
 */
fun TelbeRexV2Model.toPurchaseMap(concept: String): PurchaseMapModel {
    // Status is always NORMAL and fullAddress repeats the address.
    return PurchaseMapModel(
        id = id,
        cardAlias = cardModel.alias,
        address = merchant?.fullAddress,
        amount = amount,
        category = category?.categoryDescription,
        concept = concept,
        date = operationDate,
        latitude = merchant?.latitude,
        longitude = merchant?.longitude,
        status = TransactionStatus.NORMAL,
        fullAddress = merchant?.fullAddress
    )
}
