/*
 * Maps a CyveRenResponseDto into a CyveRenModel, taking the amount, account names, title, phone
 * number and date from the response.
 */
package app.blik.mapper

import blik2.CyveRenModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.CyveRenResponseDto

class PhoneTransferResponseMapper(
    private val timeManager: TimeManager,
) {

    fun toPhoneTransfer(
        dto: CyveRenResponseDto,
    ): CyveRenModel =
        with(dto) {
            // The debit amount goes through abs(), so -120.50 becomes 120.50, and a null currency
            // or account name becomes an empty string. valueDate is parsed as YYYYMMDD; when
            // fromStringtoDate yields null, today's date from TimeManager is used instead.
            CyveRenModel(
                amount = AmountModel(
                    value = debitAmountData.amount.abs(),
                    currency = CurrencyModel.of(debitAmountData.currency.orEmpty(), ""),
                ),
                debitAccountName = debitAccountData.accountName.orEmpty(),
                debitAccountNumber = debitAccountData.accountNo,
                recipientName = creditAccountData.accountName.orEmpty(),
                title = title,
                phoneNumber = dstPhoneNo,
                transferDate = timeManager.fromStringtoDate(
                    valueDate,
                    TimeFormat.YYYYMMDD,
                ) ?: timeManager.getToday().time,
            )
        }
}
