package com.calnono.one.components.view.input

/**
 * The states an input view shows. value is the number the views' input_state attribute and the
 * sample screen's spinner positions carry (0 inactive, 1 focused, 2 error, 3 disabled, 4 warning,
 * in the order of the sample's OneInputIbanType/OneInputAmountType).
 */
enum class OneInputState(val value: Int) {
    INACTIVE(0),
    FOCUSED(1),
    ERROR(2),
    DISABLED(3),
    WARNING(4);

    companion object {
        /**
         * The state with this value, or null for a value no state has (callers fall back to
         * INACTIVE).
         */
        fun fromValue(value: Int): OneInputState? = entries.firstOrNull { it.value == value }
    }
}
