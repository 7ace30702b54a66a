/*
 * Editable state for the alert-notification form. It holds the amount, the send period, a date
 * range, three channel checkbox states, and the contact e-mail and phone. Most fields are var, so
 * the object can be changed in place. Its validation check reports which contact data are missing.
 */
package daltedor.state

import app.resources5.ResourceIds2
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.daltedor.ui.state.DalteDorCheckBoxState
import com.calnono.one.domain.model.common.AmountModel

data class DalteDorEditAlertNotificationsViewState (
    var amount: AmountModel = AmountModel(),
    val sendType: DalteDorSendType = DalteDorSendType.INDEFINITELY,
    var fromDate: String = "",
    var until: String = "",
    var mobileAppState: DalteDorCheckBoxState = DalteDorCheckBoxState.OFF,
    var emailState: DalteDorCheckBoxState = DalteDorCheckBoxState.OFF,
    var smsState: DalteDorCheckBoxState = DalteDorCheckBoxState.OFF,
    var email: String? = null,
    var numberPhone: String? = null
)  {
    companion object {
        /**
         * Single instance from the defaults: indefinite sending, all channels off and no contact
         * data.
         */
        val default = DalteDorEditAlertNotificationsViewState()
    }

    // Message for missing contact data, or null when both e-mail and phone are present
    fun getValidationErrorResId(): Int? {
        // Null and empty count as missing. For example, email null with phone set gives
        // noEmailError, while both null gives noContactDataError.
        return when {
            (email.isNullOrEmpty() && numberPhone.isNullOrEmpty()) -> ResourceIds2.noContactDataError
            email.isNullOrEmpty() && numberPhone.isNullOrEmpty().not() -> ResourceIds2.noEmailError
            email.isNullOrEmpty().not() && numberPhone.isNullOrEmpty() -> ResourceIds2.noPhoneError
            else -> null
        }
    }
}
