/*
 * Bundles a payee's account, holder, country, currency, alias and SWIFT details with its address,
 * title, NIP and internal, domestic and trusted flags into one value typed as both a payees
 * request and response.
 */
package app.poland.payee2

import app.payees2.PayeesRequestMarker
import app.payees2.PayeesResponseMarker
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

/**
 * Only iban, countryInfoModel, currencyInfoModel, alias and ibanOrCCC are var and can be
 * reassigned after construction.
 */
data class PolandPayeeExecuteRequest(
    var iban: IbanModel?,
    val holder: String?,
    var countryInfoModel: CountryInfoModel?,
    var currencyInfoModel: CurrencyInfoModel?,
    var alias: String?,
    var ibanOrCCC: String?,
    val bankIdentifierModelType: BankIdentifierModelType,
    val swiftData: PolandPayeeSwiftData,
    val branchCode: Int?,
    val payeeAddress: String?,
    val payeeTitle: String?,
    val payeeNip: String?,
    val isInternal: Boolean,
    val isTransferDomestic: Boolean,
    val isPayeeTrusted: Boolean,
) : PayeesRequestMarker, PayeesResponseMarker
