package flame.selector

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction

/**
 * Sealed interface representing the configuration for interaction behaviors
 * of a `FlameSelector` component. It defines properties related to user interaction,
 * such as custom debounce time, click handlers, and action link configurations.
 *
 */
sealed interface FlameSelectorInteraction {

    /**
     * The debounce time in milliseconds for handling user input events.
     *
     * @return The debounce time in milliseconds as a [Long].
     */
    val customDebounceTimeMs: Long

    /**
     * Callback executed when the user interacts with the selector by clicking on it.
     * The callback receives the current [SelectorMode] (e.g., default, selected) as a parameter.
     *
     * @return A function that accepts a [SelectorMode] and performs the desired action.
     */
    val onClick: ((SelectorMode) -> Unit)?

    /**
     * The configuration linking the selector to an action link.
     *
     * @return A [ActionLinkInteraction] instance containing the necessary configuration for linking actions.
     */
    val actionLinkInteraction: ActionLinkInteraction?

    object InteractionDefaults {
        // Default debounce of 450 ms, used by FlameSelectorDefaultInteraction and so by any
        // builder created without a source. The receiver is unused, so every interaction gets this
        // value.
        fun FlameSelectorInteraction.defaultDebounceTimeMs(): Long {
            return 450L
        }
    }
}
