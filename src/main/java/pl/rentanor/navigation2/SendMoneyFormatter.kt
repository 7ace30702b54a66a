/*
 * Formats account text for transfers and reports support only for Poland country info marked
 * internal. A null or any other CountryInfo type gives false. Both formatIban and maskIban call
 * ibanFormatter.formatIban, so they return the same string. formatText turns null into an empty
 * string, the label is the holder or null, and the display name is the alias.
 */
package pl.rentanor.navigation2

import app.common.CommonMarker
import app.format.IbanFormatter
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import javax.inject.Inject
import javax.inject.Singleton
import sendmoney.model.SendMoneyAccountModel

@Singleton
public class SendMoneyFormatter @Inject constructor(
    private val ibanFormatter: IbanFormatter,
    private val stringLoader: LocalizedStrings,
) : AccountTextFormatter {

    override fun isCountrySupported(countryInfo: CommonMarker?): Boolean {
        return (countryInfo as? PolandPayeeOperativeCountryInfoModel)?.isInternal
            ?: false
    }

    override fun formatIban(iban: String): String = ibanFormatter.formatIban(iban)


    override fun getAccountLabel(accountModel: SendMoneyAccountModel?): String? = accountModel?.holder
    override fun getAccountDisplayName(accountInfo: SendMoneyAccountModel): String = accountInfo.alias

    override fun formatText(text: String?): String = text ?: ""

    override fun maskIban(iban: String): String = ibanFormatter.formatIban(iban)
}
