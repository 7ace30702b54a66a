package poland.transfer

import app.markers2.MarkerBeta
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import sendmoney.model.SendMoneyAccountModel

/**
 * getName and isValid are backed by the private recipientAccount and isRegularTransfer fields.
 */
data class PolandRecentRecipientRequest(
    val recentTransfer: GarvaRenModel,
    val originAccount: SendMoneyAccountModel,
    val isDomesticFlow: Boolean,
    private val recipientAccount: String,
    private val isRegularTransfer: Boolean
) : MarkerBeta, ErrorData {
    override fun getName(): String = recipientAccount
    override fun isValid(): Boolean = isRegularTransfer
}
