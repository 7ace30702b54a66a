/*
 * Numbers the selection states from 0 to 4, ending with CUSTOM.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class SelectionType(val value: Int) {
    INACTIVE(0),
    FOCUSED(1),
    ERROR(2),
    DISABLED(3),
    CUSTOM(4)
}
