/*
 * Formats fund unit amounts for Poland and returns aliases unchanged.
 */
package app.poland.navigation2

import injection.config.AppScope
import com.calnono.one.domain.common.extension.bigDecimal
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatConfig
import fund.presentation.FundPresenter
import java.math.BigDecimal

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [FundPresenter.FundPresenterBinding::class])
class PolandFormatter : FundPresenter {

    /**
     * Rounds half up to four decimals and then swaps the dot for the configured separator. For
     * example, "12.34567" becomes 12.3457 and prints as "12.3457" before the swap.
     */
    override fun formatUnitsString(units: String?): String =
        units.bigDecimal().setScale(UNITS_SCALE, BigDecimal.ROUND_HALF_UP).toString().replace(".", CurrencyFormatConfig.decimalSeparator.space.toString())

    override fun toDisplayAlias(alias: String) = alias

    companion object {
        private const val UNITS_SCALE = 4
    }
}
