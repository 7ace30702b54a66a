package app.sendmoney.mapping

import app.common.CommonMarker as Country
import app.util.android.StringUtils2 as StringUtils
import sendmoney.model.SendMoneyAccountModel

/**
 * Defines the formatting and transformation of text elements related to accounts.
 * Implementations can override the default behaviour.
 */
interface AccountTextFormatter {

    /**
     * Formats a text to sentence case.
     *
     * @param text The text to be formatted.
     * @return The text in sentence case, or an empty string if no result is produced.
     */
    @Suppress("MaxLineLength")
    fun formatText(text: String?): String = StringUtils.toSentenceCase(text).orEmpty()

    /**
     * Formats an IBAN. By default it is returned unchanged.
     *
     * @param iban The IBAN string to format.
     * @return The formatted IBAN string.
     */
    @Suppress("MaxLineLength")
    fun formatIban(iban: String): String = iban

    /**
     * Masks an IBAN. By default it is returned unchanged.
     *
     * @param iban The IBAN string to mask.
     * @return The masked IBAN string.
     */
    fun maskIban(iban: String): String = iban

    /**
     * Retrieves the display name for an account.
     *
     * @param accountInfo The [SendMoneyAccountModel] containing the account information.
     * @return The display name of the account, null by default.
     */
    fun getAccountDisplayName(accountInfo: SendMoneyAccountModel): String? = null

    /**
     * Gets the label for an account, which is the account holder.
     *
     * @param accountModel The [SendMoneyAccountModel] for which to get the label.
     * @return A string representing the account label, empty if there is no holder.
     */
    fun getAccountLabel(accountModel: SendMoneyAccountModel?): String? = accountModel?.holder ?: ""

    /**
     * Determines if a given country is supported.
     *
     * @param countryInfo The [Country] to check for support.
     * @return `true` by default.
     */
    fun isCountrySupported(countryInfo: Country?): Boolean = true
}
