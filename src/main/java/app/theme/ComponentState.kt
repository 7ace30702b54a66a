/*
 * Closed set of three component states; each overrides toString with a short name, so ActiveState
 * prints Active.
 */
package app.theme

/**
 * States of the component
 */
sealed interface ComponentState {
    data object ActiveState : ComponentState {
        override fun toString(): String = "Active"
    }

    data object InactiveState : ComponentState {
        override fun toString(): String = "Inactive"
    }

    data object DisabledState : ComponentState {
        override fun toString(): String = "Disabled"
    }
}
