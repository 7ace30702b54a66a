/*
 * Defines a Compose node interface with two Boolean-returning input event callbacks.
 */
package app.events

import androidx.compose.ui.node.DelegatableNode as f_2

interface InputEventHandler : f_2 {
    fun handlePreEvent(event: InputEvent): Boolean
    fun handleEvent(event: InputEvent): Boolean
}
