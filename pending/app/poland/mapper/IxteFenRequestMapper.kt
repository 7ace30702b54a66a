/*
 * Builds the IxteFenRequestDto for a ZUS transfer from a TransferTransactionModel. Private
 * extension properties choose the security level and the transaction type from the same
 * isScaSkipped flag. The optional debit account is converted from the bank account model, and the
 * credit account is built from the recipient fields. The injected TimeManager formats the optional
 * transfer date as YYYYMMDD.
 */
package app.poland.mapper

import app.mapping.toTransferAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenRequestDto
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import transfer.TransferTransactionModel

class IxteFenRequestMapper(private val timeManager: TimeManager) {
    companion object {}

    /**
     * The value is 1 when isScaSkipped is true and 2048 otherwise. It is sent in SignDataDTO and
     * must agree with transactionType, which switches on the same flag.
     */
    private val TransferTransactionModel.securityLevel: Int
        get() = if (isScaSkipped)  1 else 2048

    private val TransferTransactionModel.transactionType: TransactionType
        get() = if (isScaSkipped) {
            TransactionType.ONEAPP_ZUS_TRANSACTION
        } else {
            TransactionType.ONEAPP_ZUS_TRANSACTION_HIGH_AUTHORIZATION
        }

    private fun TransferBankAccountModel.toTransferAccount() = TransferAccountDTO(
        accountNumber = accountNumber,
        accountType = accountType,
        sequenceNumber = sequenceNumber,
        recipientName = null
    )

    /**
     * Spaces are removed from creditAccountNumber, so "12 3456" is sent as "123456". A null
     * debitAccount or transferDate is passed on as null.
     */
    fun map(model: TransferTransactionModel): IxteFenRequestDto = with(model) {
        IxteFenRequestDto(
            amount = amount.toTransferAmount(),
            debitAccount = debitAccount?.toTransferAccount(),
            creditAccount = TransferAccountDTO(
                accountNumber = creditAccountNumber.replace(" ", ""),
                accountType = recipientAccountType,
                sequenceNumber = recipientId,
                recipientName = recipientName
            ),
            signData = SignDataDTO(securityLevel, null),
            transferTitle = title,
            transactionType = transactionType,
            transferType = TransferType.ZUS,
            transferDate = transferDate?.let { timeManager.formatDateOrEmpty(it, TimeManager.TimeFormat.YYYYMMDD) }
        )
    }
}
