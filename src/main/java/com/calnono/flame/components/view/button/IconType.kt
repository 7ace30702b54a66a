/*
 * Internal mapping of icon placement codes (left, top or right) to integers; fromValue returns
 * null for unknown codes.
 */
package com.calnono.flame.components.view.button

internal enum class IconType(val value: Int) {
    ICON_LEFT(0),
    ICON_TOP(1),
    ICON_RIGHT(2);

    companion object {
        private val map = enumValues<IconType>().associateBy(IconType::value)
        fun fromValue(status: Int) = map[status]
    }
}
