/*
 * Numbers IBAN-input states, and showSuccess is true only for FOCUSED and SPECIAL.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

enum class OneInputIbanType(val value: Int, val showSuccess: Boolean = false) {
    INACTIVE(0),
    FOCUSED(1, true),
    ERROR(2),
    DISABLED(3),
    SPECIAL(4, true)
}
