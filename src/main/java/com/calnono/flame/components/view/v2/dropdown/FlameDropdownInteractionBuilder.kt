package com.calnono.flame.components.view.v2.dropdown

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester

/**
 * Builder for [FlameDropdownInteractionData]. Use when you need to assign a [FocusRequester],
 * [MutableInteractionSource], [onClickAction] and [helpOnClick] to your dropdown.
 *
 * By default [FocusRequester] and [MutableInteractionSource] are created, so if
 * no higher control over these objects is required, only [onClickAction] must be declared.
 *
 * Sample usage
 * `val iconData = FlameDropdownInteractionBuilder()
 *     .apply {
 *          setOnClickAction { println("Clicked item") }
 *     }
 *     .build()`

@property interactionSource current [MutableInteractionSource] instance unique to Dropdown.
@property onClickAction if required, can perform actions only on CLICK events over the Dropdown.
@property helpOnClick if required, can perform an action only on CLICK over the help element.
@property focusRequester your instance of [FocusRequester] unique to Dropdown.

@see FlameDropdownInteractionData
*/
class FlameDropdownInteractionBuilder {

    private var focusRequester: FocusRequester?
    private var helpOnClick: (() -> Unit)?
    private var interactionSource: MutableInteractionSource?
    private var onClickAction: (() -> Unit)?

    fun build(): FlameDropdownInteractionData {
        return FlameDropdownInteractionDataValue(
            focusRequester = focusRequester,
            helpOnClick = helpOnClick,
            interactionSource = interactionSource,
            onClickAction = onClickAction
        )
    }

    /** Assigns the action performed when clicking on the Dropdown. */
    fun setOnClickAction(action: (() -> Unit)?) {
        onClickAction = action
    }

    /**
     * helpOnClick has no setter, so it can only come from source.
     */
    constructor(source: FlameDropdownInteractionData? = null) {
        // HiddenFlameDropdownInteractionData keeps the interface getter, which creates a new
        // FocusRequester on each access. Reading it once here fixes one instance for the built
        // value.
        focusRequester = source?.focusRequester ?: HiddenFlameDropdownInteractionData.focusRequester
        helpOnClick = source?.helpOnClick ?: HiddenFlameDropdownInteractionData.helpOnClick
        // This works like focusRequester: one MutableInteractionSource is captured here, even when
        // source creates a new one on each access.
        interactionSource = source?.interactionSource ?: HiddenFlameDropdownInteractionData.interactionSource
        onClickAction = source?.onClickAction ?: HiddenFlameDropdownInteractionData.onClickAction
    }
}
