/*
 * Formats the transaction date once, when the view state is built, into a day, month and year
 * string, so the composable only displays ready text. The companion acts as this item's
 * ItemViewState.Factory.
 */
package melmeren.detail.item

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsState
import java.text.SimpleDateFormat
import java.util.Locale

data class DateItemViewState(
    val formattedDateText: String
) : ItemViewState {

    companion object : ItemViewState.Factory {
        override fun create(viewState: MelmeRenDetailsState.Content): ItemViewState =
            DateItemViewState(
                formattedDateText = SimpleDateFormat(
                    TimeManager.TimeFormat.DD_MMMM_YYYY.pattern,
                    Locale.getDefault()
                ).format(
                    viewState.melmeRen.date
                )
            )
    }
}
