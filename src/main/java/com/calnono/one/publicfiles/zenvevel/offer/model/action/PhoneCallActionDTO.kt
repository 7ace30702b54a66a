/*
 * A SimpleActionDTO fixed to PHONE_CALL, with only an actionValue string.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class PhoneCallActionDTO(
    actionValue: String? = null
) : SimpleActionDTO(Type.PHONE_CALL, actionValue)
