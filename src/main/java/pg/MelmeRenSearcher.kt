/*
 * Contract for reducing the transfers in a search input to the transactions that match.
 */
package pG

import app.domain.transactions.Transaction
import com.calnono.one.pl.scheduled.transfer.domain.usecase.SearchMelmeRenUseCase

interface MelmeRenSearcher {
    fun search(
        input: SearchMelmeRenUseCase.SearchMelmeRenInput
    ): List<Transaction>
}
