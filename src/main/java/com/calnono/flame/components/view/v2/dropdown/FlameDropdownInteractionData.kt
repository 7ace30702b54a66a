package com.calnono.flame.components.view.v2.dropdown

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester

/**
 * Container of [MutableInteractionSource], [FocusRequester], [onClickAction] and [helpOnClick] objects
 * to interact with the Dropdown UI Component.
 * In order to ease this API declaration the instance of [interactionSource] as long as [focusRequester]
 * are set by default, thus, you will not need to manually declare them.
 * However, [onClickAction] and [helpOnClick] are attributes to set in case the intended interactive
 * elements are required (e.g. a button that should have an action to perform).
 * You can instantiate a [FlameDropdownInteractionData] using its [FlameDropdownInteractionBuilder].
 *
 *
 * Example
 *
 * `val data = FlameDropdownInteractionBuilder()
 *      .apply { setOnClickAction { println("Click") } }
 *      .build()`
 *
 *
 * @property interactionSource your instance of [MutableInteractionSource] unique to Dropdown.
 * @property onClickAction if required, can perform actions only on CLICK events over the Dropdown.
 * @property helpOnClick if required, can perform an action only on CLICK over the help element.
 * @property focusRequester current [FocusRequester] unique to Dropdown.
 */
interface FlameDropdownInteractionData {

    /** Current [MutableInteractionSource] instance of the Dropdown.
     * By default a new one is created on each access. */
    val interactionSource: MutableInteractionSource?
        get() = MutableInteractionSource()

    /** Requests an attachment for a [FocusRequester] to a Dropdown. If none provided,
     * a new one is created on each access.
     */
    val focusRequester: FocusRequester?
        get() = FocusRequester()

    /** Assigns an action when clicking on the Dropdown. NOTE: If the intention is to react
     * only on click events over the help element, consider [helpOnClick]. */
    val onClickAction: (() -> Unit)?

    /** Assigns an action when clicking on the help element.
     * NOTE: If the intention is to react only on click events over the Dropdown, consider [onClickAction]. */
    val helpOnClick: (() -> Unit)?
}
