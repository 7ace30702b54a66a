/*
 * Maps the integer shape attribute to a bar shape, defaulting unknown ids to HORIZONTAL.
 */
package com.calnono.one.components.view.progress

enum class OneProgressBarShape(val id: Int) {
    HORIZONTAL(0),
    HORIZONTAL_ROUNDED(1);

    companion object {
        fun fromId(id: Int): OneProgressBarShape {
            return values().firstOrNull { it.id == id } ?: HORIZONTAL
        }
    }
}
