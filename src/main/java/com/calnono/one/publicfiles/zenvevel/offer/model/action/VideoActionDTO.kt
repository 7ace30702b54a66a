/*
 * A SimpleActionDTO fixed to VIDEO, with its single actionValue string.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class VideoActionDTO(
    actionValue: String? = null
) : SimpleActionDTO(Type.VIDEO, actionValue)
