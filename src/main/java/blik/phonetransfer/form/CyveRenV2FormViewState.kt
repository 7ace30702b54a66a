/*
 * Holds the phone transfer form's field values with their validation results, and derives from
 * them whether the form can be submitted and the full dialled number. Because valid and
 * fullPhoneNumber are computed in the class body, every copy made by the validator or the screen
 * recomputes them from the new field values. toFormModel turns a completed state into the domain
 * model, and defaultState is the empty starting point.
 */
package blik.phonetransfer.form

import app.validation.Validatable
import app.validation.isAllValid
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikSourceAccountModel
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.AmountValidationError
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.PhoneNumberValidationError
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.RecipientValidationError
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.TitleValidationError
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import java.math.BigDecimal

data class CyveRenV2FormViewState(
    val bankAccount: BlikBankAccountItem?,
    val isBankAccountSelectionEnabled: Boolean,
    val recipient: Validatable<String, RecipientValidationError>,
    val phoneNumberPrefix: PhoneNumberPrefix,
    val phoneNumber: Validatable<String, PhoneNumberValidationError>,
    val amount: Validatable<BigDecimal?, AmountValidationError>,
    val title: Validatable<String, TitleValidationError>,
    val isLiveValidationEnabled: Boolean
) {
    // True when every form field passed its validation.
    internal val valid: Boolean = listOf(recipient, phoneNumber, amount, title).isAllValid()

    /**
     * Joins prefix and number with a plus and one space, so prefix 48 and number 123456789 give
     * "+48 123456789"; the phone validator parses this string, not the raw field.
     */
    internal val fullPhoneNumber: String = "+${phoneNumberPrefix.prefix} ${phoneNumber.value}"

    /**
     * Copies only recipient, amount and title, so the phone number and the selected bank account
     * are not carried into the model, and the caller supplies both accounts.
     */
    fun toFormModel(
        sourceAccount: BlikSourceAccountModel,
        destinationAccount: BlikDestinationAccountModel,
    ): BlikFormModel {
        return BlikFormModel(
            sourceAccount = sourceAccount,
            destinationAccount = destinationAccount,
            recipient = recipient.value,
            amount = requireNotNull(amount.value),
            title = title.value
        )
    }

    companion object {
        internal val defaultState = CyveRenV2FormViewState(
            bankAccount = null,
            isBankAccountSelectionEnabled = false,
            recipient = Validatable(""),
            phoneNumberPrefix = PhoneNumberPrefix.defaultPrefix,
            phoneNumber = Validatable(""),
            amount = Validatable(null),
            title = Validatable(""),
            isLiveValidationEnabled = false
        )
    }
}
