/*
 * Gives each amount-input state an integer value and a display name string.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class OneInputAmountType(val value: Int, val typeName: String) {
    INACTIVE(0, "INACTIVO"),
    FOCUSED(1, "FOCUSED"),
    ERROR(2, "ERROR"),
    DISABLED(3, "DISABLED");
}
