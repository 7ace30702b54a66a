package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import sendmoney.carousel.SendMoneyOneCarouselItem

/**
 * Represents the state of the transfer screen.
 */
sealed interface TransferState {
    // Only Success carries a favourites count; every other state reports none.
    val totalFavourites: Int
        get() = 0

    data object Idle : TransferState
    data object Loading : TransferState

    /**
     * Every field has a default, so Success() means an empty list, zero favourites and scroll
     * position -1.
     */
    data class Success(
        val favouriteList: List<SendMoneyOneCarouselItem> = emptyList(),
        override val totalFavourites: Int = 0,
        val scrollToItemPosition: Int = -1
    ) : TransferState
}
