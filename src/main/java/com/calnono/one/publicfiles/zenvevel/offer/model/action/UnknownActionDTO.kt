/*
 * An action of type UNKNOWN that carries no fields of its own.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class UnknownActionDTO : ActionDTO(Type.UNKNOWN)
