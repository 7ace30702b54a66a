/*
 * Converts the payee operative wrapper into two Polish payee requests. The confirm request carries
 * the account as IBAN and NRB strings, and the execute request carries full payee, SWIFT and
 * branch data. Both read Polish country details through a cast of countryInfo, so a wrapper
 * holding another country model throws ClassCastException.
 */
package transfer.mapping

import app.sca.otp.PayeeOperativeInfoWrapper
import app.poland.payee2.PolandPayeeConfirmRequest
import app.poland.payee2.PolandPayeeExecuteRequest
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.poland.payee2.PolandPayeeSwiftBranchInfo
import app.poland.payee2.PolandPayeeSwiftData

fun PayeeOperativeInfoWrapper.toRecipientModel() = PolandPayeeConfirmRequest(
    alias = alias.orEmpty(),
    iban = ibanModel?.run { countryCode + checkDigits + codBban }.orEmpty(),
    nrb = ibanModel?.run { checkDigits + codBban.orEmpty() }.orEmpty(),
    isDomestic = (countryInfo as PolandPayeeOperativeCountryInfoModel).isDomestic,
    isTrustedPayee = isTrustedHolder
)

fun PayeeOperativeInfoWrapper.toConfirmationModel(): PolandPayeeExecuteRequest {
    val polishCountryInfo = countryInfo as PolandPayeeOperativeCountryInfoModel
    val ibanModel = this.ibanModel
    val holderName = this.holderName
    val countryInfoModel = this.countryInfoModel
    val currencyInfoModel = this.currencyInfoModel
    val alias = this.alias
    val formattedIban = this.formattedIban
    val bankIdentifierType = this.bankIdentifierType
    // Falls back to the first eight BBAN digits when no branch code is set
    val branchCode = polishCountryInfo.branchCode ?: ibanModel?.codBban?.take(8)?.toIntOrNull()
    val bankData = this.bankData
    val bicData = this.bicData
    val countryData = this.countryData
    val swiftData = this.swiftData

    return PolandPayeeExecuteRequest(
        iban = ibanModel,
        holderName = holderName,
        country = countryInfoModel,
        currency = currencyInfoModel,
        alias = alias,
        formattedIban = formattedIban,
        identifierType = bankIdentifierType,
        swiftData = PolandPayeeSwiftData(
            bic8 = bicData,
            swiftCode = polishCountryInfo.branchId,
            countryCode = countryInfoModel.code,
            countryName = countryInfoModel.enName,
            bankName = bankData,
            branch = PolandPayeeSwiftBranchInfo(polishCountryInfo.branchCodeSwift, polishCountryInfo.branchName),
            country = countryData,
            swiftCodeShort = swiftData
        ),
        branchCode = branchCode,
        payeeAddress = polishCountryInfo.payeeAddress,
        payeeTitle = polishCountryInfo.payeeTitle,
        isPayeeTittleInternal = polishCountryInfo.isInternal,
        payeeNip = polishCountryInfo.payeeNip,
        isDomestic = polishCountryInfo.isDomestic,
        isTrustedPayee = isTrustedHolder
    )
}
