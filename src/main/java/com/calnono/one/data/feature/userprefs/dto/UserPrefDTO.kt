package com.calnono.one.data.feature.userprefs.dto

import com.calnono.one.data.feature.product.ProductBasketTypeDTO
import java.io.Serializable
import java.math.BigDecimal

/**
 * The preferences stored for one user: how each product of the global position is shown (keyed by
 * product id), the chosen colour theme of the PrinoMex codec and the discrete (hidden amounts)
 * mode; and, for the global position alert manager, the user's alias, background theme (by enum
 * name), how many times each product's dialog was shown, the product sort order, the monthly
 * budget, the favourite shortcuts (navigation names), the dismissed alerts (titles) and whether the
 * global position onboarding was completed and whether its tutorial is to be shown; the favourite
 * usual transfers (aliases, in the user's order) and what the last session left behind; the classic
 * global position's open baskets, whether the user is a private-banking (PB) one, the basket order
 * stored for each kind of user (null: the default order) and the global position settings (monthly
 * chart, your finance, your money); and what the first logins still show ([FirstLoginPrefDTO]).
 */
class UserPrefDTO(
    var userId: String? = null,
    var pgProductsPref: MutableMap<String, ProductDisplayOptionDTO> = mutableMapOf(),
    var prinoMexTypeName: String? = null,
    var isDiscreteMode: Boolean = false,
    var alias: String? = null,
    var themeName: String? = null,
    var pgDisplayCounts: MutableMap<String, Int> = mutableMapOf(),
    var pgSortOrder: MutableMap<String, Int> = mutableMapOf(),
    var budgetValue: BigDecimal? = null,
    var budgetCurrencyCode: String? = null,
    var shortcuts: MutableList<String>? = null,
    var dismissedAlerts: MutableList<String> = mutableListOf(),
    var isPgOnboardingCompleted: Boolean = false,
    var isShowPgTutorial: Boolean = false,
    var favorites: MutableList<String> = mutableListOf(),
    var lastSessionInfo: LastSessionInfo = LastSessionInfo(),
    @get:JvmName("getPGBasketsPrefsDTO")
    var pgBasketsPrefsDTO: PGBasketsPrefsDTO = PGBasketsPrefsDTO(),
    var isUserPB: Boolean = false,
    var pbBasketsOrder: List<ProductBasketTypeDTO?>? = null,
    var retailBasketsOrder: List<ProductBasketTypeDTO?>? = null,
    var financialGraph: Boolean? = false,
    var financialYourFinance: Boolean? = false,
    var financialYourMoney: Boolean? = false,
    var firstLoginPref: FirstLoginPrefDTO = FirstLoginPrefDTO()
) : Serializable
