/*
 * Holds the recipient name, alias and save-favourite callbacks; name changes arrive with a
 * validity flag, and the name help callback receives an Int argument.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

data class TransferNameAliasActionModel(
    val onRecipientNameChanged: (recipientName: String, isValid: Boolean) -> Unit,
    val onRecipientNameInputDone: () -> Unit,
    val onRecipientAliasChanged: (recipientAlias: String) -> Unit,
    val onAliasHelpIcon: () -> Unit,
    val onSaveFavouriteRecipientChanged: (saveFavouriteRecipient: Boolean) -> Unit,
    val onRecipientNameHelp: (showRecipientNameError: Int) -> Unit
)
