/*
 * Holds the recipient row's state, an account and a trusted flag. The companion factory builds it
 * from the details content by casting the transfer to PolandMelmeRen and copying its sourceAccount
 * and isTrusted. RecipientDetailItem later casts the item back to this type to draw it.
 */
package poland.melmeren.ui

import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRen
import BG.PolandMelmeRenAccount

import melmeren.detail.item.ItemViewState
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState

internal data class PolandMelmeRenRecipientItemViewState(
    val account: PolandMelmeRenAccount,
    val isTrusted: Boolean,
) : ItemViewState {

    companion object : ItemViewState.Factory {

        /**
         * Throws ClassCastException unless the transfer is a PolandMelmeRen.
         */
        override fun create(viewState: MelmeRenDetailsState.Content) =
            with(viewState.melmeRen as PolandMelmeRen) {
                PolandMelmeRenRecipientItemViewState(
                    account = sourceAccount, isTrusted = isTrusted
                )
            }

    }

}
