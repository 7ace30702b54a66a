/*
 * Reports a finished move as counts of successes and errors plus the total move size.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.move

sealed interface MoveTransactionsResult {

    data class SuccessTransactionsMove(
        val successCount: Int,
        val errorCount: Int,
        val totalMoveSize: Int,
    ) : MoveTransactionsResult
}
