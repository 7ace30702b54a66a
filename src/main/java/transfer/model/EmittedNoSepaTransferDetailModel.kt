/*
 * Holds the display data for a sent non-SEPA transfer, including a free-form beneficiary account,
 * country information, cost type and optional bank details.
 */
package transfer.model

import app.sendmoney.model.BankDetailsModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.PaymentCostType
import java.util.Date
import sendmoney.model.CountryInfoModel

/**
 * Its ten properties give value equality and copy; concept and bankDetails may be null.
 */
data class EmittedNoSepaTransferDetailModel (
    val transferAmount: AmountModel,
    val beneficiaryName: String,
    val originName: String,
    val concept: String?,
    val paymentCostType: PaymentCostType,
    val countryInfoModel: CountryInfoModel,
    val beneficiaryAccount: String,
    val operationDate: Date,
    val executionDate: Date,
    val bankDetails: BankDetailsModel?
): TransferDetail
