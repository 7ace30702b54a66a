/*
 * Maps integer codes to shared IconSize instances, 0 to the default size and 1 to wrap content;
 * fromValue looks the code up in a map built from entries and returns null for any other code.
 */
package com.calnono.one.components.view.info

import com.calnono.one.components.view.info.IconSize.DefaultIconSize
import com.calnono.one.components.view.info.IconSize.WrapContentIconSize

enum class OneAlertIconSize(val value: Int, val iconSize: IconSize) {
    DEFAULT(0, DefaultIconSize.instance),
    WRAP_CONTENT(1, WrapContentIconSize.instance);

    companion object {
        private val map = entries.associateBy(OneAlertIconSize::value)
        fun fromValue(status: Int) = map[status]
    }
}
