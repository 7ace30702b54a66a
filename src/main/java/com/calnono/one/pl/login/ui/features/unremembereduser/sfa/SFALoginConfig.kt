/*
 * Lists the two second-factor login methods, each with its image, title and subtitle resources,
 * its required code length and the authorization type it corresponds to.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import app.res2.DrawableIds
import app.resources5.ResourceIds2

enum class SFALoginConfig(
    @param:DrawableRes val image: Int,
    @param:StringRes val title: Int,
    @param:StringRes val subtitle: Int,
    val inputLength: Int,
    val authType: AuthorizationTypeEnum,
) {
    SMS(
        image = DrawableIds.smsImage,
        title = ResourceIds2.smsTitle,
        subtitle = ResourceIds2.smsSubtitle,
        inputLength = 6,
        authType = AuthorizationTypeEnum.SMS_CODE,
    ),
    HARDWARE_TOKEN(
        image = DrawableIds.tokenImage,
        title = ResourceIds2.tokenTitle,
        subtitle = ResourceIds2.tokenSubtitle,
        inputLength = 8,
        authType = AuthorizationTypeEnum.TOKEN_TIME,
    ),
}
