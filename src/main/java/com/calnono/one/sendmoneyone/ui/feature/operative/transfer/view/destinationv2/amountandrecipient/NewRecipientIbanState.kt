/*
 * Holds the state of the IBAN-or-CCC entry field for a new recipient.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.compose.ui.text.input.VisualTransformation
import app.text.separator.SeparatorVisualTransformation

/**
 * By default the field is empty, unfocused and not pasted, with the validator Idle. Display uses a
 * separator transformation with isSepa set to true.
 */
data class NewRecipientIbanState(
    val clearIban: Boolean = false,
    val ibanOrCcc: String? = null,
    val hasFocus: Boolean = false,
    val isPastedIBAN: Boolean = false,
    val validatorState: IbanValidationState = IbanValidationState.Idle,
    val ibanCountryValue: String? = null,
    val ibanVisualTransformation: VisualTransformation = SeparatorVisualTransformation(isSepa = true),
)
