/*
 * Holds one transaction's id, description, amount, and optional booking and operation dates as
 * strings.
 */
package com.calnono.one.rallatix.ui.feature.transaction.compose

import com.calnono.one.domain.model.common.AmountModel

data class QuavaVioTransactionComposeItem(
    val id: String,
    val description: String,
    val amount: AmountModel,
    val bookingDate: String?,
    val operationDate: String?
)
