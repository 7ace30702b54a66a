package app.transfer.mapping

import app.amount.toTransferAmountDTO
import elrara.BelsaFenBankAccountModel
import elrara.BelsaFenTransactionModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.belsafen.dto.BelsaFenRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty

class BelsaFenRequestMapper(private val timeManager: TimeManager) {

    private fun BelsaFenBankAccountModel.toTransferAccount(): TransferAccountDTO {
        return TransferAccountDTO(
            accountNumber = accountNumber,
            accountType = accountType,
            sequenceNumber = sequenceNumber,
            participantName = null
        )
    }

    fun createRequest(
        model: BelsaFenTransactionModel
    ): BelsaFenRequestDto {

        val transferAmount = model.amount.toTransferAmountDTO()
        // Stays null when the model has no debit account, and the request then carries no debit
        // account.
        val debitTransferAccount = model.debitAccount?.toTransferAccount()
        // Only spaces are stripped here, unlike the digit filter on debit accounts, so "12 34"
        // becomes "1234"; type and sequence are fixed for every credit account.
        val creditTransferAccount = TransferAccountDTO(
            accountNumber = model.creditAccountNumber.replace(" ", ""),
            accountType = 90,
            sequenceNumber = 0,
            participantName = model.recipientName
        )
        return BelsaFenRequestDto(
            transferAmount = transferAmount,
            debitAccount = debitTransferAccount,
            creditAccount = creditTransferAccount,
            settlementAmount = model.amount.toTransferAmountDTO(),
            title = model.title,
            transactionType = TransactionType.MOBILE_TRANSACTION,
            transferType = TransferType.INTERNAL,
            scheduledDate = model.transferDate?.let {
                // Formatted with the YYYYMMDD pattern; without a transfer date the scheduled date
                // stays null.
                timeManager.formatDateOrEmpty(it, TimeManager.TimeFormat.YYYYMMDD)
            }
        )
    }

    companion object
}
