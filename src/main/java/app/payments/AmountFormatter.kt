/*
 * Supplies the text that product and amount rows display: formatted money amounts, section titles,
 * product names, and spaced-out card, account and balance numbers. Each interface method is a
 * default that forwards itself and its arguments to AmountFormatterDefaults. AmountFormatterImpl
 * overrides nothing, so it behaves exactly as those defaults, and an implementation can change one
 * method by overriding it alone. The self argument matters where a default calls back into the
 * interface, as formatIdentifier does through passThroughId. The amount helpers return an empty
 * text, never null, when the amount or the formatted result is missing.
 */
package app.payments

import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatConfig
import injection.config.AppScope
import gp.model.GpQuavaVioModel
import app.resources5.LocalizedStrings
import resources.R
import app.common.view.formatAmountText as formatAmountSequence

// Amount and string formatting helpers
interface AmountFormatter {

    /**
     * Visible by default because the delegate returns true, while isAmountHidden and isEnabled
     * default to false without delegating.
     */
    fun isVisible(): Boolean = AmountFormatterDefaults.isVisible(this)
    fun isAmountHidden(): Boolean = false
    fun isEnabled(): Boolean = false
    /** Whether a product row shows its available amount; markets that hide it return false. */
    fun shouldShowAmount(): Boolean = true

    /**
     * Returns the id unchanged by default; overriding it also changes formatIdentifier, which
     * routes through it.
     */
    fun passThroughId(id: CharSequence): CharSequence = AmountFormatterDefaults.passThroughId(this, id)
    /** A product identifier as rows show it; the id as is unless a market formats it. */
    fun maskedId(id: String): String = id
    /**
     * Formats with the three-quarters scale and no million flag, and passes the amount as is
     * rather than its absoluteAmount.
     */
    fun formatAmountNoSign(amount: AmountModel?): CharSequence =
        AmountFormatterDefaults.formatAmountNoSign(this, amount)
    /**
     * Card amounts and the main credit card amount format the amount's absoluteAmount with the
     * three-quarters scale.
     */
    fun formatCardAmount(amount: AmountModel?, millionFormat: Boolean): CharSequence =
        AmountFormatterDefaults.formatCardAmount(this, amount, millionFormat)
    fun creditCardSimplePgMainAmountFormat(amount: AmountModel?, millionFormat: Boolean = false): CharSequence =
        AmountFormatterDefaults.formatDefaultAmount(this, amount, millionFormat)
    /**
     * The second amount takes a different path from the main one: default format type, the
     * app-wide currency format and no scaling.
     */
    fun creditCardSimplePgSecondAmountFormat(amount: AmountModel?, millionFormat: Boolean = false): CharSequence =
        AmountFormatterDefaults.formatPlainAmount(this, amount, millionFormat)
    /**
     * Uses the same formatting call as the card amount but on the raw amount rather than its
     * absoluteAmount.
     */
    fun formatSignedAmount(amount: AmountModel?, millionFormat: Boolean): CharSequence =
        AmountFormatterDefaults.formatSignedAmount(this, amount, millionFormat)
    fun formatAmountText(amount: CharSequence): CharSequence = amount

    fun getTitleText(stringLoader: LocalizedStrings): CharSequence =
        AmountFormatterDefaults.getTitleText(this, stringLoader)
    fun getDescriptionText(stringLoader: LocalizedStrings): CharSequence =
        AmountFormatterDefaults.getDescriptionText(this, stringLoader)
    /**
     * By default returns the first argument and does not read subType.
     */
    fun pickFirstAlias(alias: String, subType: String): String =
        AmountFormatterDefaults.pickFirstAlias(this, alias, subType)
    fun formatTotalAmountText(id: String, stringLoader: LocalizedStrings): CharSequence =
        AmountFormatterDefaults.formatTotalAmountText(this, id, stringLoader)
    /**
     * All three product-name defaults return displayId, and the loader variant does not read its
     * loader.
     */
    fun getProductName(quavaVio: GpQuavaVioModel): CharSequence =
        AmountFormatterDefaults.getProductNameDefault(this, quavaVio)
    fun getProductNameWithLoader(quavaVio: GpQuavaVioModel, stringLoader: LocalizedStrings): CharSequence =
        AmountFormatterDefaults.getProductNameWithLoader(this, quavaVio, stringLoader)
    /**
     * Both the none label and the none subtitle are null by default.
     */
    fun getNoneLabel(stringLoader: LocalizedStrings): CharSequence? =
        AmountFormatterDefaults.getNoneLabel(this, stringLoader)
    fun getNoneSubtitle(stringLoader: LocalizedStrings): CharSequence? =
        AmountFormatterDefaults.getNoneSubtitle(this, stringLoader)
    /**
     * A null expiry date becomes an empty text.
     */
    fun formatExpiryDate(expiryDate: String?): CharSequence = AmountFormatterDefaults.orEmpty(this, expiryDate)

    fun getSubtitle(quavaVio: GpQuavaVioModel): CharSequence =
        AmountFormatterDefaults.getProductNameFallback(this, quavaVio)
    fun formatIdentifier(id: CharSequence): CharSequence = AmountFormatterDefaults.formatIdentityText(this, id)
    fun maskId(id: String): CharSequence = id
    fun formatCardNumber(id: CharSequence, stringLoader: LocalizedStrings): CharSequence =
        AmountFormatterDefaults.formatCardNumberText(this, id, stringLoader)
    fun formatAccountNumber(id: String, stringLoader: LocalizedStrings): CharSequence =
        AmountFormatterDefaults.formatAccountNumberText(this, id, stringLoader)
    /**
     * Every family id gets the same DefaultLabelProvider by default.
     */
    fun getLabelProvider(familyId: String): LabelProvider = AmountFormatterDefaults.getLabelProvider(this, familyId)

    /**
     * Provides prioritized labels for a product.
     */
    interface LabelProvider {
        // The default label is empty and the priority is zero, so DefaultLabelProvider carries no
        // label.
        fun getLabel(stringLoader: LocalizedStrings): String = ""
        fun getPriority(): Int = 0

        object DefaultLabelProvider : LabelProvider
    }

    /**
     * Held in AppScope and bound as AmountFormatter; with no overrides, every call lands in
     * AmountFormatterDefaults.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class AmountFormatterImpl : AmountFormatter

    object AmountFormatterDefaults {
        // Formats the absolute value of the amount, or returns an empty text when it is missing
        private fun formatAmountOrEmpty(
            self: AmountFormatter,
            amount: AmountModel?,
            millionFormat: Boolean
        ): CharSequence {
            // There are two early exits: a null amount and a null absoluteAmount both yield an
            // empty text. The elvis after formatting also covers a null result.
            val amountValue = (amount ?: return "").absoluteAmount() ?: return ""
            return amountValue.formatAmountSequence(
                typeScale = TypeScale.THREE_QUARTERS_SCALED,
                millionFormat = millionFormat
            ) ?: ""
        }

        /**
         * formatCardAmount and formatDefaultAmount share one body, so a change to
         * formatAmountOrEmpty changes both.
         */
        fun formatCardAmount(self: AmountFormatter, amount: AmountModel?, millionFormat: Boolean): CharSequence {
            return formatAmountOrEmpty(self, amount, millionFormat)
        }
        fun formatDefaultAmount(self: AmountFormatter, amount: AmountModel?, millionFormat: Boolean): CharSequence {
            return formatAmountOrEmpty(self, amount, millionFormat)
        }

        fun formatPlainAmount(self: AmountFormatter, amount: AmountModel?, useShortFormat: Boolean): CharSequence {
            val amountValue = amount ?: return ""
            // Passes positional arguments: TypeFormat.DEFAULT, the shared
            // CurrencyFormatConfig.currencyFormat, TypeScale.NO_SCALED and false as the last
            // argument.
            return amountValue.formatAmountSequence(
                TypeFormat.DEFAULT,
                CurrencyFormatConfig.currencyFormat,
                TypeScale.NO_SCALED,
                false
            ) ?: ""
        }

        fun formatAmountNoSign(self: AmountFormatter, amount: AmountModel?): CharSequence {
            val amountValue = amount ?: return ""
            return amountValue.formatAmountSequence(
                typeScale = TypeScale.THREE_QUARTERS_SCALED
            ) ?: ""
        }
        fun formatSignedAmount(self: AmountFormatter, amount: AmountModel?, millionFormat: Boolean): CharSequence {
            val amountValue = amount ?: return ""
            return amountValue.formatAmountSequence(
                typeScale = TypeScale.THREE_QUARTERS_SCALED,
                millionFormat = millionFormat
            ) ?: ""
        }
        /**
         * The section title and description come straight from fixed resources, and self is not
         * consulted.
         */
        fun getTitleText(self: AmountFormatter, stringLoader: LocalizedStrings): CharSequence =
            stringLoader.getString(R.string.account_section_title)

        fun getDescriptionText(self: AmountFormatter, stringLoader: LocalizedStrings): CharSequence =
            stringLoader.getString(R.string.account_section_descriptions2)

        fun orEmpty(self: AmountFormatter, value: String?): CharSequence =
            value.orEmpty()

        fun isVisible(self: AmountFormatter): Boolean = true

        fun getNoneLabel(self: AmountFormatter, stringLoader: LocalizedStrings): CharSequence? = null

        fun getNoneSubtitle(self: AmountFormatter, stringLoader: LocalizedStrings): CharSequence? = null
        fun getProductNameDefault(self: AmountFormatter, product: GpQuavaVioModel): CharSequence =
            product.displayId

        fun getProductNameWithLoader(
            self: AmountFormatter,
            product: GpQuavaVioModel,
            stringLoader: LocalizedStrings
        ): CharSequence = product.displayId

        fun getProductNameFallback(self: AmountFormatter, product: GpQuavaVioModel): CharSequence =
            product.displayId

        fun passThroughId(
            self: AmountFormatter,
            id: CharSequence
        ): CharSequence = id

        // Separates every digit with a space
        fun formatCardNumberText(
            self: AmountFormatter,
            displayId: CharSequence,
            stringLoader: LocalizedStrings
        ): CharSequence {
            // Hyphens become a comma and a space before spacing. For example, "12-34" becomes "12,
            // 34" here and "1 2, 3 4" after the regex, which adds a space after a digit only when
            // another digit follows.
            val cleaned = displayId.toString().replace("-", ", ")
            val formatted = "(\\d)(?=\\d)".toRegex().replace(cleaned, "$1 ")

            // The spaced number fills the value replacement of the card-number string resource.
            return stringLoader.formatString(
                R.string.public_card_card_number_formatted,
                StringReplacement.forValue().withText(formatted)
            )
        }

        fun formatAccountNumberText(
            self: AmountFormatter,
            formatted: String,
            stringLoader: LocalizedStrings
        ): CharSequence {
            // Order matters: spaces turn into a comma and a space first, so the spaces later made
            // from hyphens are not also turned into commas. For example, "12 34-56" becomes "12,
            // 34 56", then "1 2, 3 4 5 6" after the regex; reversing the two steps would give "12,
            // 34, 56".
            val prepared = formatted
                .replace(" ", ", ")
                .replace("-", " ")
            val formattedText = "(\\d)(?=\\d)".toRegex().replace(prepared, "$1 ")

            return stringLoader.formatString(
                R.string.account_number,
                StringReplacement.forValue().withText(formattedText)
            )
        }

        fun getLabelProvider(self: AmountFormatter, id: String): LabelProvider = LabelProvider.DefaultLabelProvider

        fun pickFirstAlias(
            self: AmountFormatter,
            first: String,
            second: String
        ): String {
            return first
        }

        fun formatTotalAmountText(self: AmountFormatter, amount: String, stringLoader: LocalizedStrings): CharSequence {
            // Applies the same hyphen-to-comma and digit-spacing steps as the card number, so
            // "100-20" becomes "1 0 0, 2 0", then places the result in the balance string
            // resource.
            return stringLoader.formatString(
                R.string.account_product_balance_in_account,
                StringReplacement.forValue().withText(
                    "(\\d)(?=\\d)".toRegex().replace(amount.replace("-", ", "), "$1 ")
                )
            )
        }

        fun formatIdentityText(self: AmountFormatter, id: CharSequence): CharSequence {
            // Calls through self rather than the default passThroughId, so an implementation's
            // override takes effect here.
            return self.passThroughId(id)
        }

    }
}
