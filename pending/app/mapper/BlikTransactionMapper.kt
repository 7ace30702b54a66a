/*
 * Builds the BLIK phone-transfer payloads from a filled-in form: a flat description string and the
 * domestic transaction request sent to the backend. The request uses the source account as the
 * debit side and the destination account as the credit side, with fixed bank and branch values,
 * the amount in PLN and a fixed sign collection point. When no recipient name is given, the credit
 * account name falls back to the masked phone alias.
 */
package app.mapper

import app.mapping.formatAmount
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.domain.contacts.PhoneNumber

private const val DEFAULT_BRANCH_CODE = 90
private const val DEFAULT_COLLECTION_POINT = 2048
private const val DEFAULT_BANK_CODE = 0

// Keeps the prefix and the last three digits, masking the rest of the number with "x".
private fun PhoneNumber.maskedMsisdn(): String =
    prefix + "x".repeat(n = number.length - 3) + number.takeLast(n = 3)

/**
 * Concatenates the four values with no separator, so the result is one joined string: available
 * funds, IBAN, formatted amount and username back to back.
 */
internal fun BlikFormModel.buildDescription(username: String): String =
    "${sourceAccount.availableFunds}${destinationAccount.iban}${amount.formatAmount()}$username"

internal fun BlikFormModel.buildTransactionRequest(
    username: String,
    includeMsisdn: Boolean = false,
): CreateDomesticAcceptedTransactionRequest {
    val customerAddressData = CustomerAddressDataRequestDTO(username)
    val debitAccountData = DebitAccountDataDTO(
        accountNumber = sourceAccount.availableFunds,
        currencyCode = sourceAccount.currencyCode,
        accountId = sourceAccount.id,
        accountName = sourceAccount.name
    )
    val creditAccount = CreditAccountDataDTO(
        accountNumber = destinationAccount.iban,
        accountId = DEFAULT_BANK_CODE,
        branchCode = DEFAULT_BRANCH_CODE,
        accountName = recipient.takeIf { !recipient.isNullOrBlank() } ?: destinationAccount.alias.maskedMsisdn()
    )
    val amountData = AmountDataDTO("PLN", amount)
    val operation = AmountDataDTO("PLN", amount)
    // The description sent is the form title, not the string from buildDescription.
    val description = title
    val transferType = if (destinationAccount.isInternal) "INTERNAL" else "BLIK_P2P"
    val signData = SignDataDTO(DEFAULT_COLLECTION_POINT)

    return CreateDomesticAcceptedTransactionRequest(
        customerAddressData = customerAddressData,
        debitAccountData = debitAccountData,
        creditAccountData = creditAccount,
        amountData = amountData,
        signData = signData,
        operation = operation,
        transferType = transferType,
        description = description,
        transferFlow = "ONEAPP_BLIK_P2P_TRANSACTION",
        msisdn = destinationAccount.alias.msisdn.takeIf { includeMsisdn }
    )
}
