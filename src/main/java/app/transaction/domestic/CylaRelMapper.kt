/*
 * Maps a payee tax DTO into a CylaRelModel, parsing the validity date through TimeManager and
 * taking the account type and IRP payer identifier from TaxAccountTypeRecognizer.
 */
package app.transaction.domestic

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeTaxDTO
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer

class CylaRelMapper(private val timeManager: TimeManager, private val accountRecognizer: TaxAccountTypeRecognizer) {
    /**
     * A null or blank validTo yields null instead of being parsed; taxFormType "12" becomes 12,
     * and a non-numeric value such as "A1" becomes null.
     */
    fun map(dto: PayeeTaxDTO): CylaRelModel = CylaRelModel(
        name = dto.account.payeeName,
        alias = dto.alias,
        accountNumber = with(dto.account) {
                // Keeps digits only, so "12 3456-78" becomes "12345678"; the recognizer calls
                // below receive the unfiltered number.
                accountNumber.filter(Char::isDigit)
            },
        city = dto.account.address,
        transactionTitle = dto.account.transactionTitle,
        validTo = dto.account.validTo?.takeIf(String::isNotBlank)?.let { validTo ->
            timeManager.fromStringtoDate(
                input = validTo,
                format = TimeManager.TimeFormat.YYYYMMDD
            )
        },
        taxFormType = dto.account.taxFormType?.toIntOrNull(),
        accountType = accountRecognizer.classifyAccount(dto.account.accountNumber),
        irpPayerIdentifier = accountRecognizer.toIrpPayerIdentifier(dto.account.accountNumber)
    )
}
