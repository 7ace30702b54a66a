package com.calnono.flame.components.view.v2.code

/**
 * Data that defines the structure and behavior of an authentication input.
 *
 * @property codeLength Expected total length of the entered code.
 * Determines the number of individual input fields displayed.
 *
 * @property inputValue Current value entered by the user.
 * - The length of this value must be <= [codeLength].
 * - Its characters are placed one per position, in order, skipping locked positions.
 *
 * @property errorText Error text to display below the input.
 *
 * @property showCodeText Text of the "Show/Hide" link when the code is hidden.
 *
 * @property hideCodeText Text of the "Show/Hide" link when the code is visible.
 *
 * @property lockedCodeList List of positions that should remain locked.
 * - Locked positions cannot receive focus and are not part of the user input.
 *
 * @property keyboardInput Optional keyboard input wrapper.
 */
data class FlameAuthenticationInputData(
    val codeLength: Int = 4,
    val inputValue: String = "",
    val errorText: String? = null,
    val showCodeText: String = "",
    val hideCodeText: String = "",
    val lockedCodeList: List<Int>? = null,
    val keyboardInput: TextWrapper? = null
) {

    init {
        // Throws IllegalArgumentException on construction when inputValue is longer than
        // codeLength, for example "12345" with codeLength 4. Locked positions are not subtracted
        // here, so a passing value can still be longer than the number of unlocked fields.
        require(inputValue.length <= codeLength) {
            "Current input code ($inputValue) length must be <= to codeLength"
        }
    }
}
