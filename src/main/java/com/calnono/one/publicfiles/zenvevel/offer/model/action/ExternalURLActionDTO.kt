/*
 * Action of type EXTERNAL_URL passing its optional actionValue to SimpleActionDTO.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class ExternalURLActionDTO(actionValue: String? = null) : SimpleActionDTO(
    Type.EXTERNAL_URL,
    actionValue
)
