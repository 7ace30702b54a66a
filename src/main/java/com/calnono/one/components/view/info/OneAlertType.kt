/*
 * Maps integer codes 0 to 2 to alert types, and only DEFAULT_ICON carries a drawable id; fromValue
 * returns null for any unknown code.
 */
package com.calnono.one.components.view.info

import androidx.annotation.DrawableRes
import ui.resources2.DrawableIds

enum class OneAlertType(val value: Int, @DrawableRes val icon: Int? = null) {
    SIMPLE(0),
    DEFAULT_ICON(1, DrawableIds.defaultAlertIcon),
    CUSTOM_ICON(2);

    companion object {
        private val map = OneAlertType.entries.associateBy(OneAlertType::value)
        fun fromValue(status: Int) = map[status]
    }
}
