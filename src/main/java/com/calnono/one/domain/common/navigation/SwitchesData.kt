/*
 * Navigation data with optional account, amount and concept strings and a restricted transfer
 * send-date type, all null by default.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.feature.transfer.TransferSendDateType

data class SwitchesData(
    val account: String? = null,
    val amount: String? = null,
    val concept: String? = null,
    val restrictedTransferSendDateType: TransferSendDateType? = null
): NavigationData
