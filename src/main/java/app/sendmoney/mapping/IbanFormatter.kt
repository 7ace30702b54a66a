package app.sendmoney.mapping

import injection.config.AppScope
import app.resources.R
import com.calnono.one.domain.model.accounts.IbanModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Defines the interface for formatting an IBAN (International Bank Account Number).
 */
interface IbanFormatter {

    /**
     * Formats an IBAN from an [IbanModel] object by joining its country code,
     * check digits and BBAN.
     *
     * @param iban The [IbanModel] object containing the IBAN data.
     * @param isOriginAccount Whether the IBAN belongs to the origin account.
     * @return A formatted string representing the IBAN.
     */
    fun formatIban(iban: IbanModel, isOriginAccount: Boolean): String {
        // The default ignores isOriginAccount and joins the parts with no separators. For example,
        // country code "DE", check digits "12" and BBAN "3456" give "DE123456". A null BBAN adds
        // nothing to the result.
        return iban.countryCode.plus(iban.checkDigits).plus(iban.codBban.orEmpty())
    }

    /**
     * Returns the resource ID for the label associated with this formatter.
     *
     * @return The string resource ID for the label. Defaults to the generic IBAN label.
     */
    @Suppress("MaxLineLength")
    fun getLabelResId(): Int = R.string.generic_payment_iban_label

    /**
     * Default implementation of [IbanFormatter] that uses the default formatting logic.
     * It is contributed to the [AppScope] via [ContributesBinding].
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class DefaultIbanFormatter @Inject constructor() : IbanFormatter
}
