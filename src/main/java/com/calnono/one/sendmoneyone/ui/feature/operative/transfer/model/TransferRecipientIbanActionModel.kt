/*
 * Groups the IBAN entry callbacks, including paste, focus, text and country changes and the
 * country dropdown, into one value handed to the UI.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import sendmoney.model.CountryInfoModel

data class TransferRecipientIbanActionModel(
    val onUpdateButtonState: () -> Unit,
    val onIbanOrCCCHelpClicked: () -> Unit,
    val onIbanPasteMode: (String) -> Unit,
    val onIbanFocusChanged: (Boolean, String) -> Unit,
    val onIbanTextChanged: (String) -> Unit,
    val onIbanCountryChanged: (String) -> Unit,
    val onCountryDropdownClicked: (CountryInfoModel) -> Unit
)
