/*
 * Maps integer codes to alignment entries, and maps each entry to its Compose TextAlign.
 */
package com.calnono.flame.components.view.button

import androidx.compose.ui.text.style.TextAlign

enum class TextAlignment(val value: Int) {
    LEFT(0),
    RIGHT(1),
    CENTER(2),
    JUSTIFY(3),
    START(4),
    END(5);

    companion object {
        /**
         * Built once from entries; each code is distinct, so no key collides.
         */
        private val map = TextAlignment.entries.associateBy { it.value }

        fun toComposeAlignment(align: TextAlignment) : TextAlign{
            return when(align){
                CENTER -> TextAlign.Center
                LEFT -> TextAlign.Left
                RIGHT -> TextAlign.Right
                JUSTIFY -> TextAlign.Justify
                START -> TextAlign.Start
                END -> TextAlign.End
            }
        }
        /**
         * Returns null for any code outside 0 to 5.
         */
        fun fromValue(status: Int) = map[status]
    }
}
