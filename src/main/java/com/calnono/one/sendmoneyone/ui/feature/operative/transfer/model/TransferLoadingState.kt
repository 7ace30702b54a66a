/*
 * Models the loading of recent contacts as Idle, Loading or Success, and only Success carries the
 * contact list.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import sendmoney.carousel.SendMoneyOneRecentItem.SendMoneyOneRecentContactItem as RecentContactItem

sealed interface TransferLoadingState {
    /**
     * Idle and Loading inherit this getter, so they always report 0 transfers. Success overrides
     * it with its own count.
     */
    val totalTransfers: Int
        get() = 0

    data object Idle : TransferLoadingState

    data object Loading : TransferLoadingState

    data class Success(
        val transfers: List<RecentContactItem> = listOf(),
        override val totalTransfers: Int = 0,
    ) : TransferLoadingState
}
