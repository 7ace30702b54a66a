/*
 * Banner action whose type is chosen by the caller rather than fixed; no field has a default, and
 * closeTime and transparentClosure can be reassigned.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO

@Keep
class FloatingBannerActionDTO(
    type: Type?,
    val banner: BannerDTO?,
    var closeTime: Int,
    var transparentClosure: Boolean,
    val action: ActionDTO?
) : ActionDTO(type)
