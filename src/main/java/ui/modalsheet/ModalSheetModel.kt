package ui.modalsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Sheet contents built by the country error mappers (PolandSendMoneyErrorMapper).
 */
object ModalSheetModel {
    /**
     * An error sheet given as resource ids; acceptButtonAction runs on the accept button.
     */
    data class ErrorDialog(
        @StringRes val titleText: Int,
        @StringRes val descriptionText: Int?,
        @DrawableRes val icon: Int,
        @StringRes val acceptButtonText: Int,
        val acceptButtonAction: () -> Unit
    )
}
