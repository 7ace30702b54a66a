package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import androidx.compose.runtime.Composable
import app.domain.transactions.Transaction

interface ScheduledTransfersListUi {

    /**
     * The default body throws NotImplementedError, so an implementation that renders items must
     * override it.
     */
    @Composable
    fun MelmeRenItem(transaction: Transaction) {
        TODO("Not implemented in this country")
    }

    @Composable
    fun MelmeRenOverlay(content: () -> Unit)
}
