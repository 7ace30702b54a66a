/*
 * Bundles the callbacks and controls of a date input. These are help and right-icon clicks, focus
 * and text changes, date selection, error reporting and an optional state holder, plus the
 * interaction source and focus requester passed to the base interaction.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import inputvalidation.CurrencyModel2

import java.util.Calendar

/**
 * Each new instance makes its own MutableInteractionSource and FocusRequester unless they are
 * passed in, while copy() reuses the current ones. The var fields can change after construction,
 * which also changes equals and hashCode, and the lambdas compare by reference.
 */
data class DateInputInteraction(
    override val helpOnClick: (() -> Unit)? = null,
    override var textInputHandlerBehaviours: CurrencyModel2? = null,
    override val onFocusChanged: ((Boolean) -> Unit)? = null,
    override val iconRightOnClick: (() -> Unit)? = null,
    override var onTextChanged: ((TextFieldValue) -> TextFieldValue)? = null,
    val onSelectDate: ((Calendar) -> Unit)? = null,
    val controller: TextInputStateHolder? = null,
    val isError: ((Boolean) -> Unit)? = null,
    override val interactionSource: MutableInteractionSource = MutableInteractionSource(),
    override val focusRequester: FocusRequester = FocusRequester(),
    override var showError: Boolean = true
) : TextInputInteraction()
