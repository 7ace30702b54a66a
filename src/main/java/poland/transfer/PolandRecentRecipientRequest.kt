/*
 * Carries the data for sending to a recipient chosen from a recent transfer. It holds that
 * transfer, the origin account and the domestic-flow flag, and exposes them through the MarkerBeta
 * and ErrorData interfaces.
 */
package poland.transfer

import app.markers2.MarkerBeta
import poland.transfer.TransferRecipient as ErrorData
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import sendmoney.model.SendMoneyAccountModel

/**
 * name and isValid are backed by the private recipientAccount and isRegularTransfer fields.
 */
data class PolandRecentRecipientRequest(
    val recentTransfer: GarvaRenModel,
    val originAccount: SendMoneyAccountModel,
    val isDomesticFlow: Boolean,
    private val recipientAccount: String,
    private val isRegularTransfer: Boolean
) : MarkerBeta, ErrorData {
    override val name get() = recipientAccount
    override val isValid get() = isRegularTransfer
}
