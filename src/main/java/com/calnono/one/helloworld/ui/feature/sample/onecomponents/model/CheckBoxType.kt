/*
 * Maps each checkbox state to an integer value, numbered 0 to 3.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class CheckBoxType(val value: Int) {
    INACTIVE(0),
    ACTIVE(1),
    DISABLE(2),
    DISABLE_CHECK(3)
}
