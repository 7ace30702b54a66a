/*
 * Turns a BelsaFenTransactionModel into the request DTO for an internal mobile transfer. The debit
 * side comes from the model's own account, while the credit side is built from the typed account
 * number and the recipient name with fixed type values. The transfer date is formatted by the
 * injected TimeManager.
 */
package app.transfer.mapping

import amount.AmountMapper
import elrara.BelsaFenBankAccountModel
import elrara.BelsaFenTransactionModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.belsafen.dto.BelsaFenRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty

class BelsaFenRequestMapper(private val timeManager: TimeManager) {

    /**
     * The debit account is sent with no name; only its number, type and sequence number are
     * copied.
     */
    private fun BelsaFenBankAccountModel.toTransferAccount(): TransferAccountDTO {
        return TransferAccountDTO(
            accountNo = number,
            accountType = accountType,
            accountSequenceNumber = sequenceNumber,
            accountName = null
        )
    }

    fun createRequest(
        model: BelsaFenTransactionModel
    ): BelsaFenRequestDto {

        val transferAmount = AmountMapper.toTransferAmount(model.amount)
        // Null when the model has no debit account, and the DTO then carries null debit account
        // data.
        val debitTransferAccount = model.debitAccount?.toTransferAccount()
        // Spaces are removed from the typed number, so "12 3456" becomes "123456"; type 90 and
        // sequence 0 are fixed for every credit account.
        val creditTransferAccount = TransferAccountDTO(
            accountNo = model.creditAccountNumber.replace(" ", ""),
            accountType = 90,
            accountSequenceNumber = 0,
            accountName = model.recipientName
        )
        // Debit and credit amounts come from two separate calls on the same model amount, so both
        // hold equal values.
        return BelsaFenRequestDto(
            debitAmountData = transferAmount,
            debitAccountData = debitTransferAccount,
            creditAccountData = creditTransferAccount,
            creditAmountData = AmountMapper.toTransferAmount(model.amount),
            title = model.title,
            type = TransactionType.MOBILE_TRANSACTION,
            transferType = TransferType.INTERNAL,
            valueDate = model.transferDate?.let {
                // Runs only when a transfer date is set; otherwise valueDate stays null.
                timeManager.formatDateOrEmpty(it, TimeManager.TimeFormat.YYYYMMDD)
            }
        )
    }

    companion object
}
