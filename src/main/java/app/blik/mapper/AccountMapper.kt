/*
 * Turns a BlikCustomerBankAccountDto into a BlikBankAccountModel, choosing a display name and
 * wrapping the available funds in an AmountModel.
 */
package app.blik.mapper

import blik2.BlikBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikCustomerBankAccountDto

class AccountMapper {

    /**
     * A blank userDefined name (empty or only spaces) falls back to description; e.g. userDefined
     * " " with description "Main" gives "Main".
     */
    private fun resolveName(dto: BlikCustomerBankAccountDto): String {
        val accountName = dto.name
        return if (accountName.userDefined.isBlank()) accountName.description else accountName.userDefined
    }

    fun toAccount(
        dto: BlikCustomerBankAccountDto,
    ): BlikBankAccountModel =
        with(dto) {
            // accountType and sequenceNumber are left null, and PhoneTransferRequestMapper copies
            // both into the debit TransferAccountDTO.
            BlikBankAccountModel(
                id = id,
                name = resolveName(dto),
                number = number,
                availableFunds = AmountModel(
                    value = availableFunds.value,
                    currency = CurrencyModel.of(currencyCode = availableFunds.currencyCode, currencySymbol = ""),
                ),
                isDefault = defaultForP2P,
                accountType = null, sequenceNumber = null,
            )
        }
}
