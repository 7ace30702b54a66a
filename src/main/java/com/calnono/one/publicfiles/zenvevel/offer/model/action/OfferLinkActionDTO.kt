/*
 * Action of type OFFER_LINK passing its optional actionValue to SimpleActionDTO.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class OfferLinkActionDTO(actionValue: String? = null) : SimpleActionDTO(
    Type.OFFER_LINK,
    actionValue
)
