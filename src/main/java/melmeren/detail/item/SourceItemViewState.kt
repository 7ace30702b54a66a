/*
 * Wraps the account shown in the source section; its companion factory takes the account from the
 * transaction's targetAccount property.
 */
package melmeren.detail.item

import app.domain.transactions.Account2
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState

data class SourceItemViewState(
    val account: Account2
) : ItemViewState {

    companion object : ItemViewState.Factory {
        override fun create(viewState: MelmeRenDetailsState.Content): ItemViewState =
            SourceItemViewState(viewState.melmeRen.targetAccount)
    }
}
