/*
 * Holds a single locked flag as an immutable value compared by that flag.
 */
package app.events4

data class UILockedEvent(
    val locked: Boolean
)
