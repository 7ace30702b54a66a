/*
 * Holds callbacks for the national transfer amount form; origin and recipient amounts arrive as
 * BigDecimal, and description help receives an Int argument.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import java.math.BigDecimal

data class TransferNationalTransferActionModel(
    val onOriginAmountChanged: (amount: BigDecimal) -> Unit,
    val onRecipientAmountChanged: (amount: BigDecimal) -> Unit,
    val onDescriptionChanged: (description: String) -> Unit,
    val onCurrencyDropDownClicked: () -> Unit,
    val onDescriptionHelp: (showDescriptionError: Int) -> Unit
)
