/*
 * Supplies display settings for an account balance next to an IBAN: which label to use, whether
 * the amount is hidden, and where the currency symbol goes. The app-scoped implementation fixes
 * all three settings and turns an IbanModel into text.
 */
package cards.decorator

import injection.config.AppScope
import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.one.domain.model.accounts.IbanModel
import com.squareup.anvil.annotations.ContributesBinding
import app.common.view.formattedIban
import javax.inject.Inject

interface IbanFormatter {

    val labelResId: Int

    val isAmountHidden: Boolean

    val currencyStyle: CurrencyStyle

    fun formatIban(ibanModel: IbanModel?): String

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class IbanFormatterImpl @Inject constructor(
        private val stringLoader: LocalizedStrings
    ) : IbanFormatter {

        /**
         * Holds a fixed string resource from the cards infrastructure module rather than text, so
         * callers must resolve it themselves.
         */
        override val labelResId: Int = com.calnono.cards.infrastructure.R.string.operative_cards_available_balance

        override val isAmountHidden: Boolean
            get() = false

        override val currencyStyle: CurrencyStyle
            get() = CurrencyStyle.SYMBOL_AT_THE_END

        /**
         * Both a null model and a null formatting result give an empty string, so callers never
         * receive null.
         */
        override fun formatIban(ibanModel: IbanModel?): String = ibanModel.formatted().orEmpty()

        /**
         * Returns null when the receiver is null. Otherwise it returns the text from
         * formattedIban, or null if that gives nothing.
         */
        private fun IbanModel?.formatted() =
            this?.let { it.formattedIban()?.toString() }

    }
}
