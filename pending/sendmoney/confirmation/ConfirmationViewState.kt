/*
 * Immutable data class holding the screen's amount, source account, receiver and loading flag, so
 * each change is made through copy.
 */
package sendmoney.confirmation

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import topup.TopupBankAccountModel
import topup.contact.TopupContactDataItem
import java.math.BigDecimal

data class ConfirmationViewState(
    val amount: Int = 0,
    val account: TopupBankAccountModel,
    val receiver: TopupContactDataItem,
    val loading: Boolean = false,
) {
    companion object {
        /**
         * Starting value with a zero amount, blank strings and CurrencyModel.EMPTY; the last three
         * TopupBankAccountModel arguments are passed by position after the named ones.
         */
        val EMPTY = ConfirmationViewState(
            amount = 0,
            account = TopupBankAccountModel(
                entity = "",
                destinationAccountNumber = "",
                destinationName = "",
                amount = AmountModel(amount = BigDecimal.ZERO, currency = CurrencyModel.EMPTY),
                false,
                0,
                0,
            ),
            receiver = TopupContactDataItem(id = "", fullName = "", fullPhoneNumber = ""),
        )
    }
}
