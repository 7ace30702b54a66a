/*
 * Numbers regular-input states, and only FOCUSED sets isdeletable to true.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class InputRegularType(val value: Int, val isdeletable: Boolean = false) {
    INACTIVE(0, false),
    FOCUSED(1, true),
    ERROR(2),
    DISABLE(3);
}
