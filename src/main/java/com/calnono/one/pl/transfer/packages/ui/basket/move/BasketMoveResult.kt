/*
 * Reports a basket move as counts of succeeded, failed and total moved items.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.move

public sealed interface BasketMoveResult {
    public data class BasketSuccessMove(val successCount: Int, val errorCount: Int, val totalMoveSize: Int) : BasketMoveResult
}
