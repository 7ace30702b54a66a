/*
 * Base for actions whose only payload is one nullable actionValue string.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
open class SimpleActionDTO(
    type: Type? = null,
    val actionValue: String? = null
) : ActionDTO(type)
