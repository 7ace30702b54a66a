/*
 * Builds the top-up accept request DTO from the domain model. The scaSkipped flag drives both the
 * transaction type and the sign security level, so the two helpers must change together. Amount
 * currency, transfer type and a null securityCheck are fixed.
 */
package app.topup.mapper

import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptRequestDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TransactionType
import com.calnono.one.pl.data.remote.topup.dto.accept.TransferAccountDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TransferAmountDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TransferType
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import topup.TopupBankAccountModel
import java.math.BigDecimal

class TopupAcceptRequestMapper {

    /**
     * Skipped SCA gives level 1. Otherwise the value is the single bit 0b1000_0000_0000, which is
     * 2048.
     */
    private fun securityLevel(model: TopupAcceptRequestModel): Int = if (model.scaSkipped) 0b1 else 0b1000_0000_0000

    private fun transactionType(model: TopupAcceptRequestModel): TransactionType =
        if (model.scaSkipped) TransactionType.ONEAPP_PREPAID_SMS_TRANSACTION
        else TransactionType.ONEAPP_PREPAID_MOBILE_TRANSACTION

    /**
     * The constructor is called positionally as number, accountType, sequenceNumber, name, so
     * reordering TransferAccountDto's parameters would silently misplace values.
     */
    private fun TopupBankAccountModel.toTransferAccountDto(): TransferAccountDto =
        TransferAccountDto(number, accountType, sequenceNumber, name)

    /**
     * Currency is always PLN and transfer type always INTERNAL, and securityCheck is always null.
     */
    internal fun toRequestDto(model: TopupAcceptRequestModel): TopupAcceptRequestDto = TopupAcceptRequestDto(
        debitAmountData = TransferAmountDto(amount = BigDecimal.valueOf(model.debitAmountData.toLong()), currency = "PLN"),
        debitAccountData = model.debitAccountData.toTransferAccountDto(),
        creditAccountData = model.creditAccountData.toTransferAccountDto(),
        gsmNumber = model.gsmNumber,
        gsmOperatorId = model.gsmOperatorId,
        title = model.title,
        type = transactionType(model),
        transferType = TransferType.INTERNAL,
        signData = SignDataDTO(securityLevel = securityLevel(model), securityCheck = null)
    )

    companion object
}
