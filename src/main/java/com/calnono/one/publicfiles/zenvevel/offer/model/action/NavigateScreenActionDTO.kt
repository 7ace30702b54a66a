/*
 * Action of type NAVIGATE_SCREEN adding an optional offerId beside the actionValue given to
 * SimpleActionDTO.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class NavigateScreenActionDTO(
    actionValue: String? = null,
    val offerId: String? = null
) : SimpleActionDTO(Type.NAVIGATE_SCREEN, actionValue)
