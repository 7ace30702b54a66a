package com.calnono.flame.components.view.v2.code

/**
 * Represents a mutation to the code.
 */
sealed class InputAction {

    /**
     * Removes the last entered character.
     */
    object Clear : InputAction()

    /**
     * Inserts a character at the current position.
     */
    data class Insert(val value: String) : InputAction()

    /**
     * Replaces the existing character at the current position.
     */
    data class Replace(val value: String) : InputAction()
}
