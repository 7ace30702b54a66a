/*
 * Wraps a chosen favourite and its origin account as a TransferRecipient.
 */
package poland.transfer

import app.markers2.MarkerBeta
import beneficiary.Beneficiary
import sendmoney.model.SendMoneyAccountModel

data class PolandFavouriteRecipientRequest(
    val favouriteSelected: Beneficiary,
    val originAccount: SendMoneyAccountModel,
    val isDomesticFlow: Boolean,
    val recipientAccount: String,
    val isRegularTransfer: Boolean
) : MarkerBeta, TransferRecipient {
    /**
     * The recipient's name is the account string.
     */
    override val name get() = recipientAccount

    /**
     * Valid exactly when the transfer is regular.
     */
    override val isValid get() = isRegularTransfer
}
