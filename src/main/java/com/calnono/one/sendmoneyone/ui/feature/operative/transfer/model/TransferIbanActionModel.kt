/*
 * Holds IBAN input callbacks: text and focus changes pass their value, while help and paste pass
 * none.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

data class TransferIbanActionModel(
    val onIbanTextChanged: (ibanValue: String) -> Unit,
    val onIbanFocusChanged: (isFocused: Boolean) -> Unit,
    val onIbanHelpIcon: () -> Unit,
    val onIbanPasted: () -> Unit
)
