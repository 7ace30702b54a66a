/*
 * Describes a detail action with title, description, banner and top and bottom buttons; each
 * button holds its own ActionDTO, so actions can nest.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO

@Keep
class DetailActionDTO(
    val topTitle: String? = null,
    val description: String? = null,
    val banner: BannerDTO? = null,
    val topButton: ActionButtonDTO? = null,
    val bottomButton: ActionButtonDTO? = null
) : ActionDTO(type = Type.DETAIL)
