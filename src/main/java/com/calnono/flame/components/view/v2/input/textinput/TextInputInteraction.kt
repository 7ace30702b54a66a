/*
 * Carries the callbacks and interaction objects a text input receives, each either optional or
 * given a default. Each instance creates its own MutableInteractionSource, FocusRequester and
 * TextInputStateHolder unless these are passed in, so separate instances do not share them.
 */
package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import inputvalidation.CurrencyModel2

/**
 * onTextChanged and textInputHandlerBehaviours are var; FlameTextInputView assigns
 * textInputHandlerBehaviours during rendering while it is null.
 */
open class TextInputInteraction(
    open val helpOnClick: (() -> Unit)? = null,
    open val iconLeftOnClick: (() -> Unit)? = null,
    open val iconRightOnClick: (() -> Unit)? = null,
    open var onTextChanged: ((TextFieldValue) -> TextFieldValue)? = null,
    open val onTextPasted: ((text: TextFieldValue) -> Unit)? = null,
    open val onFocusChanged: ((Boolean) -> Unit)? = null,
    open val interactionSource: MutableInteractionSource = MutableInteractionSource(),
    open var textInputHandlerBehaviours: CurrencyModel2? = null,
    open val focusRequester: FocusRequester = FocusRequester(),
    open val keyboardActions: KeyboardActions = KeyboardActions.Default,
    open val showError: Boolean = true,
    open val textInputController: TextInputStateHolder = TextInputStateHolder(),
    open val onPlaceholderFits: ((Boolean) -> Unit)? = null
)
