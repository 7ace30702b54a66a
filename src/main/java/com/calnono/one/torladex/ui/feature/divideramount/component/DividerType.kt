/*
 * Two divider kinds, editable or not, each with an integer code.
 */
package com.calnono.one.torladex.ui.feature.divideramount.component

enum class DividerType(val value: Int) {
    EDITABLE(0),
    NO_EDITABLE(1)
}
