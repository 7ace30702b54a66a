/*
 * Maps image position codes 0 to 3 to entries, with NONE for 0; fromValue gives null for any other
 * integer.
 */
package com.calnono.flame.components.view.button

enum class ImagePosition(val value: Int) {
    NONE(0),
    TOP(1),
    LEFT(2),
    RIGHT(3);

    companion object {
        private val map = enumValues<ImagePosition>().associateBy(ImagePosition::value)
        fun fromValue(status: Int) = map[status]
    }
}
