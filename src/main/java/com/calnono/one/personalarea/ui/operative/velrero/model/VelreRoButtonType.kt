/*
 * Fixes the two button states, pairing each enabled flag with a matching background drawable and
 * color resource so callers read all three from one value.
 */
package com.calnono.one.personalarea.ui.operative.velrero.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.activity.result.ColorIds
import app.activity.result.DrawableIds

enum class VelreRoButtonType(
    val isEnabled : Boolean,
    @DrawableRes val backgroundResource : Int,
    @ColorRes val colorResource : Int
){
    ENABLED(true, DrawableIds.buttonEnabledBackground, ColorIds.buttonEnabledColor),
    DISABLED(false, DrawableIds.buttonDisabledBackground, ColorIds.buttonDisabledColor)
}
