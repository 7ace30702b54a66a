package com.calnono.flame.components.view.v2.input.textinput

/**
 * Text input field behaviour type set. Defines how [TextInput] and its subcomponents should react
 * to user interactions.
 *
 * [Enabled]                    Fully interactive input field that follows user inputs to set
 *                              a new state.
 * [Disabled]                   Non-interactive input field whose state is still changeable.
 * [ReadOnly]                   Non-editable variant of an enabled input field. It preserves it's
 *                              style.
 * [IconOnly]                   Variant of a disabled text input field that uses both backgrounds
 *                              and displays a right icon.
 * [ChangeProgrammatically]    Input field allowing updates of its state while disabled.
 */
enum class TextInputType {
    /**
     * Declaration order sets each entry's ordinal, so reordering entries changes their ordinal
     * values.
     */
    Enabled,
    Disabled,
    ReadOnly,
    IconOnly,
    /**
     * A new entry must be handled by every exhaustive when over this enum.
     */
    ChangeProgrammatically
}
