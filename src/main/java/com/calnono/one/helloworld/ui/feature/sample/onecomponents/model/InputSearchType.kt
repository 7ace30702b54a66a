/*
 * Numbers search-input states; only FOCUSED sets isdeletable, and DISABLE precedes ERROR.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class InputSearchType(val value: Int, val isdeletable: Boolean = false) {
    INACTIVE(0, false),
    FOCUSED(1, true),
    DISABLE(2),
    ERROR(3);
}
