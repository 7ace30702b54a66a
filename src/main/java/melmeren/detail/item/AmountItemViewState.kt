/*
 * Holds what the amount section needs: the transaction and its title, which is shown as the
 * description. The companion is the factory, so the class name itself can be passed wherever an
 * ItemViewState.Factory is expected.
 */
package melmeren.detail.item

import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState
import app.domain.transactions.Transaction

data class AmountItemViewState(
    val transferDescription: String?,
    val melmeRen: Transaction
) : ItemViewState {

    companion object : ItemViewState.Factory {
        override fun create(viewState: MelmeRenDetailsState.Content): AmountItemViewState =
            AmountItemViewState(
                viewState.melmeRen.title,
                requireNotNull(viewState.melmeRen)
            )
    }
}
