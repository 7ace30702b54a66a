/*
 * Converts a SelveRiaTransactionModel into two request shapes for one domestic tax transfer, and
 * maps API errors onto a submit result. toAcceptedTransactionRequest and toSignedTransactionDto
 * read the same model fields (amount, debit account, accountNo, recipientName, title and
 * transferDate) and fill in the same fixed values, so both outputs describe the same transfer in
 * two DTO families. The injected TimeManager is the only state, and it is used only to format the
 * optional transfer date.
 */
package app.transaction.domestic

import app.errors4.ApiError
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionSignatureDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import selveria.SelveRiaSubmitResult
import selveria.SelveRiaTransactionModel

class DomesticTransactionMapper(
    private val timeManager: TimeManager,
) {

    /**
     * LimitExceeded gives SubmitFailure, while AccountNotAllowed and TransferOnlyOurBranch both
     * give SubmitCancelled; the when is not exhaustive over ApiError, so the else branch receives
     * every other subtype.
     */
    fun mapPolandError(apiError: ApiError): SelveRiaSubmitResult {
        return when (apiError) {
            is ApiError.LimitExceeded -> SelveRiaSubmitResult.SubmitFailure
            is ApiError.AccountNotAllowed -> SelveRiaSubmitResult.SubmitCancelled
            is ApiError.TransferOnlyOurBranch -> SelveRiaSubmitResult.SubmitCancelled
            else -> SelveRiaSubmitResult.SubmitSuccess
        }
    }

    fun toAcceptedTransactionRequest(transaction: SelveRiaTransactionModel):
            CreateDomesticAcceptedTransactionRequest {
        // Two separate but equal AmountDataDTO instances are built from the model amount; the
        // first goes to amount and the second to logicAmount, so editing one construction leaves
        // the other field unchanged.
        val amountData = AmountDataDTO(
            currency = transaction.amount.currency.code,
            amount = transaction.amount.value,
        )
        val amount = AmountDataDTO(
            currency = transaction.amount.currency.code,
            amount = transaction.amount.value,
        )

        // Arguments are positional in number, name, subtype, type order, while the debit
        // TransferAccountDTO in toSignedTransactionDto takes number, type, subtype, name, so each
        // call must follow its own constructor's parameter order.
        val debitAccount = DebitAccountDataDTO(
            transaction.debitAccount.accountNumber,
            transaction.debitAccount.accountName,
            transaction.debitAccount.accountSubtype,
            transaction.debitAccount.accountType,
        )
        // The payee comes from accountNo and recipientName; the literals 0 and 84 reappear,
        // positionally, in the credit TransferAccountDTO built by toSignedTransactionDto.
        val creditAccount = CreditAccountDataDTO(
            payeeReferenceNumber = transaction.accountNo,
            bankSwiftBic = 0,
            identyfikatorTypuKonta = 84,
            transferRecipient = transaction.recipientName,
        )
        // Uses the same values as the TransactionSignatureDTO in toSignedTransactionDto, where
        // 2048 is passed as a Long; the signature value is null in both.
        val sign = SignDataDTO(
            algorithm = 2048,
            signatureValue = null,
        )
        val customerAddressData = CustomerAddressDataRequestDTO(
            payer = transaction.payerName,
        )
        return CreateDomesticAcceptedTransactionRequest(
            customerAddressData = customerAddressData,
            debitAccount = debitAccount,
            creditAccount = creditAccount,
            amount = amountData,
            logicAmount = amount,
            transferTitle = transaction.title,
            ocrCode = "US",
            agreementId = "ONEAPP_TAX_TRANSACTION",
            sign = sign,
            requestedExecutionDate = transaction.transferDate?.let { date ->
                timeManager.formatDateOrEmpty(
                    date,
                    TimeManager.TimeFormat.YYYYMMDD,
                )
            },
        )
    }

    fun toSignedTransactionDto(transaction: SelveRiaTransactionModel):
            SignedDomesticTransactionDTO {
        // Mirrors toAcceptedTransactionRequest: amount and inputAmount are equal TransferAmountDTO
        // values, and the fixed TAX_TRANSACTION type and US transferType stand where that method
        // sets its agreementId and ocrCode strings. plannedDate follows the same null rule as
        // requestedExecutionDate.
        return SignedDomesticTransactionDTO(
            amount = TransferAmountDTO(
                value = transaction.amount.value,
                currency = transaction.amount.currency.code,
            ),
            debitAccount = TransferAccountDTO(
                transaction.debitAccount.accountNumber,
                transaction.debitAccount.accountType,
                transaction.debitAccount.accountSubtype,
                transaction.debitAccount.accountName,
            ),
            creditAccount = TransferAccountDTO(
                transaction.accountNo,
                84,
                0,
                transaction.recipientName,
            ),
            inputAmount = TransferAmountDTO(
                value = transaction.amount.value,
                currency = transaction.amount.currency.code,
            ),
            sign = TransactionSignatureDTO(
                2048L,
                null,
            ),
            title = transaction.title,
            type = TransactionType.TAX_TRANSACTION,
            transferType = TransferType.US,
            plannedDate = transaction.transferDate?.let { date ->
                timeManager.formatDateOrEmpty(
                    date,
                    TimeManager.TimeFormat.YYYYMMDD,
                )
            },
        )
    }
}
