/*
 * Exposes the four recipient-section callbacks as public properties, with no interface adaptation.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import com.calnono.one.domain.model.accounts.IbanModel

data class WhoSectionActionModel(
    val onBeneficiaryChanged: (String) -> Unit,
    val onDestinationAccountChanged: (IbanModel) -> Unit,
    val onAccountHelp: () -> Unit,
    val onRecipientHelp: (Int) -> Unit
)
