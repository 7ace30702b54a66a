/*
 * One tutorial page: a title, a description, a banner and an action button, all optional and null
 * by default.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO

@Keep
data class TutorialPageDTO(
    val title: String? = null,
    val description: String? = null,
    val banner: BannerDTO? = null,
    val actionButton: ActionButtonDTO? = null
)
