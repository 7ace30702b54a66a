/*
 * Builds the CyveRenRequestDto for a phone-number transfer from a CyveRenRequestModel. The credit
 * account comes from the recipient fields, the debit account from the chosen BlikBankAccountModel,
 * and the transfer type from the internal flag.
 */
package app.blik.mapper

import amount.AmountMapper
import blik2.BlikBankAccountModel
import blik2.CyveRenRequestModel
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType

class PhoneTransferRequestMapper {

    /**
     * The credit side gets a fixed accountType of 90 and sequence 0. The amount goes through
     * AmountMapper.toTransferAmount twice, once for each amount slot, and the last two slots are
     * null.
     */
    fun toRequest(
        model: CyveRenRequestModel,
    ): CyveRenRequestDto =
        with(model) {
            // Arguments are positional, so their order must match CyveRenRequestDto's
            // constructor.
            CyveRenRequestDto(
                TransferAccountDTO(
                    accountNo = creditAccountNumber,
                    accountType = 90,
                    accountName = recipientName,
                    accountSequenceNumber = 0,
                ),
                AmountMapper.toTransferAmount(amount),
                AmountMapper.toTransferAmount(amount),
                toTransferAccount(debitAccount),
                title,
                TransactionType.BLIK_P2P_TRANSACTION,
                toTransferType(isTransferInternal),
                phoneNumber,
                null,
                null,
            )
        }

    /**
     * Copies accountType and sequenceNumber as given, so an account built by
     * AccountMapper.toAccount passes nulls for both.
     */
    private fun toTransferAccount(
        account: BlikBankAccountModel,
    ): TransferAccountDTO =
        TransferAccountDTO(
                accountNo = account.number,
                accountType = account.accountType,
                accountSequenceNumber = account.sequenceNumber,
                accountName = account.name,
            )

    /**
     * True gives INTERNAL and false gives BLIK_P2P; the transaction type stays
     * BLIK_P2P_TRANSACTION either way.
     */
    private fun toTransferType(isInternal: Boolean) =
        if (isInternal) TransferType.INTERNAL else TransferType.BLIK_P2P
}
