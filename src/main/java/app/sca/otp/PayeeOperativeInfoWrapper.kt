/*
 * Holds the mutable state of a payee operation: the destination country and currency, the holder,
 * alias and IBAN, and the bank identifiers. Setting the IBAN string parses it into an IbanModel
 * and also keeps the raw text. formattedIban and isEuroTransfer read the country and currency, so
 * they change whenever selectCountry or the currency field updates. resetBankFields clears the
 * bank identifier fields by identifier type.
 */
package app.sca.otp

import app.sendmoney.model.TransferBeneficiary
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import app.common.CommonMarker as CountryInfo
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

data class PayeeOperativeInfoWrapper(
    val dorteRelModel: DorteRelListModel,
    var countryInfoModel: CountryInfoModel,
    var currencyInfoModel: CurrencyInfoModel,
    val currentLanguage: Language?,
    val operativePattern: String,
    var showFavouriteHolder: Boolean,
    var isTrustedHolder: Boolean = false,
    var countryInfo: CountryInfo,
) {
    var scaScenario: ScaScenarioModel? = null
    var holderName: String? = null
    var alias: String? = null
    var ibanModel: IbanModel? = null
    var rawIban: String? = null
    var bankData: String? = null
    var bicData: String? = null
    var swiftData: String? = null
    var countryData: String? = null
    var favourite: Boolean? = null
    var ibanValid: Boolean? = null

    // A null value keeps the previously parsed IBAN
    var velriNia: String? = null
        set(value) {
            field = value
            if (value != null) {
                // Parses and stores the raw text together, so formattedIban can fall back to the
                // exact input when no euro formatting applies.
                ibanModel = IbanModel.createFromString(value)
                rawIban = value
            }
        }

    /**
     * For a euro transfer with a parsed model, this joins the parts without spaces: countryCode
     * "ES", checkDigits "12" and codBban "345" give "ES12345", and a null codBban gives "ES12". In
     * every other case it returns rawIban.
     */
    val formattedIban: String?
        get() = ibanModel?.let {
            "${it.countryCode}${it.checkDigits}${it.codBban ?: ""}"
        }.takeIf { isEuroTransfer() } ?: rawIban

    var sendMoneyStep: TransferBeneficiary? = null

    var minLength: Int = 20
    var maxLength: Int = 80
    var bankIdentifierType: BankIdentifierModelType = BankIdentifierModelType.IBAN

    /**
     * Matches exactly one character, a digit or a letter including Ñ and ñ, so callers must test
     * input one character at a time.
     */
    val allowedCharsPattern: String = "^([0-9A-ZÑa-zñ])$"


    fun isEuroTransfer(): Boolean {
        // True only when both hold: the country is SEPA and the currency code is "EUR".
        return countryInfoModel.isSepa && currencyInfoModel.code == "EUR"
    }

    fun selectCountry(destinationCountry: CountryInfoModel) {
        //Only update when country changes
        if (destinationCountry.code != countryInfoModel.code) {
            // Stores the matching entry from allCountries, not the argument itself. If no entry
            // has the code, the current country stays.
            dorteRelModel.allCountries.find { it.code == destinationCountry.code }?.run {
                countryInfoModel = this
            }
        }
    }

    fun resetBankFields(bankIdentifierModelType: BankIdentifierModelType? = null) {
        // RECEIVER_DATA_BANK clears only bankData, and BIC_SWIFT clears bic, swift and country
        // data. A null or any other type clears all four fields.
        when (bankIdentifierModelType) {
            BankIdentifierModelType.RECEIVER_DATA_BANK -> {
                bankData = null
            }

            BankIdentifierModelType.BIC_SWIFT -> {
                bicData = null
                swiftData = null
                countryData = null
            }

            else -> {
                bankData = null
                bicData = null
                swiftData = null
                countryData = null
            }
        }
    }
}
