/*
 * Carries the chosen origin account's name, number, main flag and amount, and every field has a
 * default.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.one.domain.model.common.AmountModel

data class SelectedOriginAccountData(
    val accountName: String = "",
    val accountNumber: String = "",
    val isMain: Boolean = false,
    val amount: AmountModel = AmountModel(),
)
