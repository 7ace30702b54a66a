/*
 * Same fields as MyBusinessDataModel minus shortcuts, but with no defaults, so every value must be
 * supplied.
 */
package app.globalposition.model

import com.calnono.one.domain.model.common.AmountModel

data class MyBusinessModel(
    val userDataName: String,
    var userPrefsModel: UserPrefsModel,
    val balance: AmountModel,
    val financing: AmountModel,
    val homeProducts: List<HomeProductBasketModel>,
    val homeAlias: String
)
