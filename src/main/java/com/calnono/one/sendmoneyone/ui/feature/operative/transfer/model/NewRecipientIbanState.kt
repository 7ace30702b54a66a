/*
 * Holds the new recipient's IBAN or CCC field state in read-only properties. Every property has a
 * default, so a no-argument call gives the starting state: no input, Idle validation and
 * international transfer available.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import androidx.compose.ui.text.input.VisualTransformation
import sendmoney.model.CountryInfoModel
import app.text.separator.SeparatorVisualTransformation

data class NewRecipientIbanState(
    val ibanOrCcc: String? = null,
    val isPastedIban: Boolean = false,
    val countryInfoModel: CountryInfoModel? = null,
    val validatorState: IbanValidationState = IbanValidationState.Idle(),
    val ibanCountryValue: String? = null,
    val ibanVisualTransformation: VisualTransformation = SeparatorVisualTransformation(true),
    val isInternationalTransferAvailable: Boolean = true,
)
