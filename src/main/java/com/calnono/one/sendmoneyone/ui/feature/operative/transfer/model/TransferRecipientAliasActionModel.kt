/*
 * Bundles five callbacks for the recipient alias form so the UI receives them as one value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

data class TransferRecipientAliasActionModel(
    val onUpdateButtonState: () -> Unit,
    val onAliasHelperClick: () -> Unit,
    val onFavouriteCheckedAction: (Boolean) -> Unit,
    val onAliasTextChanged: (String) -> Unit,
    val onRecipientTextChanged: (String) -> Unit
)
