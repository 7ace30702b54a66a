/*
 * Holds the string resource id that names the transfer type for the send-type row. The companion
 * factory casts the details content's transfer to PolandMelmeRen and maps its type through
 * TransferTypeTitleMapper. SendTypeItem then resolves the id to text.
 */
package poland.melmeren.ui

import androidx.annotation.StringRes

import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRen
import melmeren.detail.item.ItemViewState
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState

internal data class PolandMelmeRenSendTypeItemViewState(
    @StringRes val typeResId: Int,
) : ItemViewState {

    companion object : ItemViewState.Factory {

        /**
         * Throws ClassCastException unless the transfer is a PolandMelmeRen.
         */
        override fun create(viewState: MelmeRenDetailsState.Content) =
            with(viewState.melmeRen as PolandMelmeRen) {
                PolandMelmeRenSendTypeItemViewState(
                    typeResId = TransferTypeTitleMapper.toTitleResId(type),
                )
            }

    }

}
