/*
 * Shows the send date as a label-value row using text from a DateItemViewState, where the date was
 * already formatted when the view state was created, not during composition.
 */
package melmeren.detail.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources5.ResourceIds2
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction

object SendDateDetailItem : MelmeRenDetailItem {

    @Composable
    override fun Content(viewState: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        // Throws ClassCastException if given any other view state type.
        viewState as DateItemViewState
        MelmeRenDetailItem.LabelValueRow(
            label = stringResource(id = ResourceIds2.sendDateLabel),
            value = viewState.formattedDateText
        )
    }
}
