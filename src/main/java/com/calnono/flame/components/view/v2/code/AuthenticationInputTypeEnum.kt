package com.calnono.flame.components.view.v2.code

/**
 * Enum representing the different types of valid inputs for the code.
 *
 * @property code numeric value assigned to each input type.
 */
enum class AuthenticationInputTypeEnum(val code: Int) {

    /**
     * Allows any character as valid input.
     */
    ALL(0),

    /**
     * Allows only numeric characters.
     */
    NUMBER(1),

    /**
     * Allows alphanumeric characters (letters and numbers).
     */
    ALPHANUMERIC(2);

    /**
     * This companion is empty so that extension members can be declared on
     * AuthenticationInputTypeEnum.Companion.
     */
    companion object
}
