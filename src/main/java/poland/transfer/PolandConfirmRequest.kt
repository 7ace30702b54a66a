/*
 * Describes a transfer to confirm with an IBAN destination and origin, amounts on both sides and a
 * concept, plus optional pricing, scheduling and recipient details. Only the first six parameters
 * are required. The rest default to null or false, except isTrustedTransfer, which defaults to
 * true, so callers name just the arguments that apply.
 */
package poland.transfer

import app.markers2.ConfirmationRequest
import app.markers2.TransferRequest
import app.transfer.model.TransferAdditionalAddressModel as TransferAdditionalAddress
import beneficiary.Beneficiary
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransactionSideTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel

import java.util.Calendar
import java.util.Date

/**
 * transactionType is the only var, so it can be reassigned after construction, and the new value
 * then shows in equals and hashCode. No check ties isRegularTransfer to firstExecutionDay,
 * expirationDay or periodicity.
 */
data class PolandConfirmRequest(
    val destinationAccount: IbanModel,
    val destinationHolder: String,
    val originAccount: IbanModel,
    val originPaymentAmount: AmountModel,
    val destinationPaymentAmount: AmountModel,
    val paymentConcept: String,
    val specialPricesType: FinalFeeServiceIdTypeModel? = null,
    var transactionType: SpecialPricesTransactionType? = null,
    val valueDate: Date? = null,
    val favouriteSelected: Beneficiary? = null,
    val transferType: TransferSepaTypeModel? = null,
    val transactionSideType: TransactionSideTypeModel? = null,
    val isTrustedTransfer: Boolean = true,
    val garvaRenModel: GarvaRenModel? = null,
    val isInternalBankAccount: Boolean = false,
    val isRegularTransfer: Boolean = false,
    val firstExecutionDay: Calendar? = null,
    val expirationDay: Calendar? = null,
    val periodicity: PeriodicityType? = null,
    val participant: TransferAdditionalAddress? = null
) : TransferRequest, ConfirmationRequest
