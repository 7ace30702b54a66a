/*
 * Holds the display data for a sent transfer, splitting money into net, commission and recipient
 * amounts and adding optional IBANs and special-price information.
 */
package transfer.model

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date
import sendmoney.model.CountryInfoModel
import app.transfer.model.SpecialPricesInfo

/**
 * Commission, concept, both IBANs and special prices are nullable, so readers must handle their
 * absence.
 */
data class EmittedTransferDetailModel (
    val netAmount: AmountModel,
    val commissionAmount: AmountModel?,
    val beneficiaryName: String,
    val originName: String,
    val concept: String?,
    val countryInfoModel: CountryInfoModel,
    val beneficiaryIban: IbanModel?,
    val originIban: IbanModel?,
    val operationDate: Date,
    val executionDate: Date,
    val recipientAmount: AmountModel,
    val specialPricesInfoModel: SpecialPricesInfo?
): TransferDetail
