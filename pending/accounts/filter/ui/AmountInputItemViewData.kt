/*
 * Bundles what one amount input of the filter needs into a single value: layout, theme, both
 * current bounds, currency, display options and change callbacks.
 */
package accounts.filter.ui

import androidx.compose.ui.Modifier
import com.calnono.one.accounts.ui.feature.filter.AccountFilterViewModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import theme.FlameTheme

/**
 * Each input receives both bounds and both callbacks. Its type alone decides which of them it
 * uses.
 */
data class AmountInputItemViewData(
    val modifier: Modifier,
    val theme: FlameTheme,
    val filterMinAmount: AmountModel?,
    val filterMaxAmount: AmountModel?,
    val currency: CurrencyModel,
    val type: AccountFilterViewModel.AmountInputType,
    val showCurrencySymbol: Boolean,
    val onSelectMaxAmount: ((BigDecimal) -> Unit)?,
    val onSelectMinAmount: ((BigDecimal) -> Unit)?,
)
