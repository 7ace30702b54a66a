/*
 * Converts a remote PolishPayeeDTO into a PolishPayeeModel that wraps a PolandPayeeModel, lifting
 * the nested account fields (number, name, currency, title, address, nip) up into the payee.
 */
package app.mapping2

import app.sendmoney.models.PolishPayeeModel
import app.transfers2.PolandPayeeModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.sendmoney.dto.AccountTransferType
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeRecipientTypeDTO
import com.calnono.one.pl.data.remote.solteno.dto.PolishPayeeDTO
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

/**
 * The one trusted flag feeds both trusted and isShared; a null transaction title becomes an empty
 * title but stays null as the description.
 */
internal fun PolishPayeeDTO.toPolishPayee() = PolishPayeeModel(
    basePayee = PolandPayeeModel(
        id = payeeId.id,
        idType = null,
        alias = alias,
        type = when (payeeRecipientType) {
            // Only DOMESTIC_BENEFICIARY is an IBAN payee; every other recipient type falls to
            // BIC_SWIFT.
            PayeeRecipientTypeDTO.DOMESTIC_BENEFICIARY -> BankIdentifierModelType.IBAN
            else -> BankIdentifierModelType.BIC_SWIFT
        },
        number = account.accountNumber,
        name = account.payeeName,
        currency = CurrencyModel.of(account.currencyCode, ""),
        trusted = this.trusted,
        appClient = account.transferType == AccountTransferType.INTERNAL,
        description = account.transactionTitle,
        address = account.address
    ),
    isShared = this.trusted,
    title = account.transactionTitle ?: "",
    nip = account.nip
)
