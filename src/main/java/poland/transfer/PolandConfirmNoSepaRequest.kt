/*
 * Gathers the data needed to confirm a transfer whose destination is a raw account string and
 * whose origin is an IbanModel. It also carries a BIC, a destination sequence number, a fee
 * product and a non-null fee service type. Implementing both TransferRequest and
 * ConfirmationRequest lets it go anywhere either type is accepted.
 */
package poland.transfer

import app.markers2.ConfirmationRequest
import app.markers2.TransferRequest
import app.sendmoney.model.BankDataModel
import app.transfer.model.TransferAdditionalAddressModel as TransferAdditionalAddress
import beneficiary.Beneficiary
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransactionSideTypeModel

import java.util.Date

/**
 * No parameter has a default, so callers must pass all seventeen values and write null explicitly
 * for the five nullable ones.
 */
data class PolandConfirmNoSepaRequest(
    val destinationAccount: String,
    val destinationHolder: String,
    val originAccount: IbanModel,
    val originPaymentAmount: AmountModel,
    val destinationPaymentAmount: AmountModel,
    val paymentConcept: String,
    val specialPricesType: FinalFeeServiceIdTypeModel,
    val transactionType: SpecialPricesTransactionType?,
    val valueDate: Date?,
    val bic: String,
    val destinationSequenceNumber: Int,
    val bankDataModel: BankDataModel?,
    val feeProductModel: FeeProductModel,
    val favouriteSelected: Beneficiary?,
    val transactionSideType: TransactionSideTypeModel,
    val isTrustedTransfer: Boolean,
    val transferAdditionalAddress: TransferAdditionalAddress?
) : TransferRequest, ConfirmationRequest
