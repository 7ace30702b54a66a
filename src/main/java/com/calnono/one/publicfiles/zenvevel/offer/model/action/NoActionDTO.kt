/*
 * Action with no fields of its own; only its type, NO_ACTION, is set.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class NoActionDTO : ActionDTO(
    type = Type.NO_ACTION
)
