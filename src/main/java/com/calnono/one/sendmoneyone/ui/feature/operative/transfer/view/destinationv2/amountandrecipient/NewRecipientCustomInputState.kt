/*
 * Describes the display and input settings of a free-form recipient text field.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.compose.ui.text.input.VisualTransformation
import inputhandler.InputHandler

/**
 * A null value means nothing has been entered. Resource ids default to 0, the length cap defaults
 * to 9, and by default there is no visual transformation, no input handlers and no short-input
 * flag.
 */
data class NewRecipientCustomInputState(
    val value: String? = null,
    val labelResId: Int = 0,
    val placeholderResId: Int = 0,
    val maxAvailableLength: Int = 9,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val behaviourDelegates: List<InputHandler> = emptyList(),
    val notEnoughSymbols: Boolean = false
)
