/*
 * Holds an optional transfer model, localized strings and an account text formatter, and a nested
 * stateless helper object that works only through those three properties. The helpers produce the
 * pieces an abandon-transfer flow needs: a URL chosen by recipient group, text with a resource
 * fallback, a formatted string with two numeric replacements, and a source-account summary built
 * from the transfer's country detail. Any implementer that supplies the three properties can pass
 * itself to every helper, and the helpers can be called in any order.
 */
package app.transfer.sendoption

import app.cardbinding.SourceAccount
import app.common.view.IbanFormatter
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.AccountTextFormatter
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.calnono.one.strings.StringReplacement

interface AbandonTransferContext {
    val transferInfo: TransferOperativeModel?
    val resourceProvider: LocalizedStrings
    val accountRepository: AccountTextFormatter

    object AbandonTransferHelper {
        /**
         * Only FAVOURITE recipients get the usual-transfer abandon URL; every other group, and a
         * null transferInfo or recipientGroup, falls to the generic URL.
         */
        fun resolveAbandonUrl(context: AbandonTransferContext): String {
            return when ((context.transferInfo)?.recipientGroup) {
                TransferRecipientGroupType.FAVOURITE -> ZenredexType.ZENREDEX_URL_ABANDON_USUAL_TRANSFER.value
                else -> ZenredexType.ZENREDEX_URL_ABANDON_TRANSFER_GENERIC.value
            }
        }

        /**
         * Any non-null value is returned unchanged, an empty string included; only null reads the
         * fallbackText resource.
         */
        fun textOrDefault(context: AbandonTransferContext, value: String?): String {
            return value ?: context.resourceProvider.getString(ResourceIds2.fallbackText).toString()
        }

        /**
         * The first numeric replacement is the caller's repeat value and the second is fixed at 4,
         * so repeat = 2 formats resId with 2 and then 4.
         */
        fun formatWithReplacements(context: AbandonTransferContext, resId: Int, repeat: Int): CharSequence {
            return context.resourceProvider.formatString(
                resId,
                StringReplacement.forNumber().withNumber(repeat),
                StringReplacement.forNumber().withNumber(4)
            )
        }

        /**
         * Null when transferInfo or its countryDetail is null; otherwise a null isMainItem counts
         * as false and the balance is formatted as text currency.
         */
        fun buildRecipientInfo(context: AbandonTransferContext): SourceAccount? {
            return (context.transferInfo)?.countryDetail?.let { country ->
                SourceAccount(
                    alias = context.accountRepository.formatText(country.alias),
                    iban = IbanFormatter.maskedLastFour(country.iban),
                    isMainAccount = country.isMainItem ?: false,
                    amount = country.availableBalance.formatAmountText(
                        currencyFormat = CurrencyFormat.TEXT
                    )
                )
            }
        }

        fun getStringResource(context: AbandonTransferContext, resId: Int): String =
            context.resourceProvider.getString(resId).toString()
    }
}
