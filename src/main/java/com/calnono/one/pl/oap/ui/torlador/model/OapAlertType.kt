/*
 * Describes each alert the OAP screen can show: an icon drawable, whether a close control appears,
 * and string resources for title, description and button. Every entry passes alertIcon, so icon is
 * non-null for all four.
 */
package com.calnono.one.pl.oap.ui.torlador.model

import androidx.annotation.StringRes
import ui.resources2.DrawableIds
import app.resources5.ResourceIds2

enum class OapAlertType(
    val icon: Int? = null,
    val showClose: Boolean,
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
    @param:StringRes val buttonText: Int,
    @param:StringRes val buttonOptionalText: Int? = null
) {
    TIME_UP_ERROR(
        DrawableIds.alertIcon,
        true,
        ResourceIds2.timeUpErrorTitle,
        ResourceIds2.timeUpErrorDescription,
        ResourceIds2.alertButtonText
    ),
    GENERAL_ERROR(
        DrawableIds.alertIcon,
        false,
        ResourceIds2.generalErrorTitle,
        ResourceIds2.generalErrorDescription,
        ResourceIds2.alertButtonText
    ),
    /**
     * The only entry with buttonOptionalText; the others leave it null, so callers must cope with
     * a missing second button.
     */
    EXIT(
        DrawableIds.alertIcon,
        true,
        ResourceIds2.exitTitle,
        ResourceIds2.exitDescription,
        ResourceIds2.alertButtonText,
        ResourceIds2.exitOptionalButtonText
    ),
    BLOCKED(
        DrawableIds.alertIcon,
        false,
        ResourceIds2.blockedTitle,
        ResourceIds2.blockedDescription,
        ResourceIds2.blockedButtonText
    )
}
