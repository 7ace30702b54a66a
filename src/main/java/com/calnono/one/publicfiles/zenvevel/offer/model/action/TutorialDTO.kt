/*
 * Wraps the list of tutorial pages, which is null when none are given.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
data class TutorialDTO(
    val tutorialPages: List<TutorialPageDTO>? = null
)
