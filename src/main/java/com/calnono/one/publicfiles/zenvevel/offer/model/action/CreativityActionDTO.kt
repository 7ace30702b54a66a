/*
 * Describes a creativity action: a top title, three optional buttons and a carousel, with its type
 * always set to CREATIVITY.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class CreativityActionDTO(
    val topTitle: String? = null,
    val buttonUp: ActionButtonDTO? = null,
    val buttonLeft: ActionButtonDTO? = null,
    val buttonRight: ActionButtonDTO? = null,
    val carousel: CarouselDTO? = null
) : ActionDTO(type = Type.CREATIVITY)
