/*
 * Home-screen business data: the user name and prefs are required, while balance and financing
 * default to zero amounts, the product and shortcut lists to empty, and the alias to an empty
 * string.
 */
package app.globalposition.model

import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal

/**
 * Only userPrefsModel is a var, so it can be reassigned in place, while the other fields change
 * only through copy().
 */
data class MyBusinessDataModel(
    val userDataName: String,
    var userPrefsModel: UserPrefsModel,
    val balance: AmountModel = AmountModel(BigDecimal.ZERO),
    val financing: AmountModel = AmountModel(BigDecimal.ZERO),
    val homeProducts: List<HomeProductBasketModel> = emptyList(),
    val shortcuts: List<ShortcutViewConfiguration> = emptyList(),
    val homeAlias: String = ""
)
