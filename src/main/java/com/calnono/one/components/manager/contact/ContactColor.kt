/*
 * Fixed palette of color resources for contacts. Each constant holds a resource id in value, which
 * still has to be resolved through a Context, for example with getColorFromResource.
 */
package com.calnono.one.components.manager.contact

import androidx.annotation.ColorRes
import ui.resources2.StringIds

enum class ContactColor(@ColorRes val value: Int) {
    GREEN(StringIds.green),
    LIGHT_BROWN(StringIds.kray_fincas),
    BLUE(StringIds.blue),
    VERMILION(StringIds.geras),
    GREEN_EMERALD(StringIds.green_v),
    ACCESSIBLE_SKY(StringIds.accessible_sky),
    PINK_JEM(StringIds.pink_jem),
    PINK_DEEP(StringIds.pink_deep),
    PURPLE_DEEP(StringIds.purple_deep),
    PURPLE(StringIds.purple),
    DARK_PURPLE(StringIds.dark_purple)
}
