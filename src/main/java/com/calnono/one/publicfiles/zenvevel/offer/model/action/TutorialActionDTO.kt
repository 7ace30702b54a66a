/*
 * A TUTORIAL action pairing an optional top title with tutorial content.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class TutorialActionDTO(
    val topTitle: String? = null,
    val tutorial: TutorialDTO? = null
) : ActionDTO(Type.TUTORIAL)
