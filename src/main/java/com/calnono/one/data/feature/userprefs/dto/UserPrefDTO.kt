package com.calnono.one.data.feature.userprefs.dto

import java.io.Serializable
import java.math.BigDecimal

/**
 * The preferences stored for one user: how each product of the global position is shown (keyed by
 * product id), the chosen colour theme of the PrinoMex codec and the discrete (hidden amounts)
 * mode; and, for the global position alert manager, the user's alias, background theme (by enum
 * name), how many times each product's dialog was shown, the product sort order, the monthly
 * budget, the favourite shortcuts (navigation names), the dismissed alerts (titles) and whether the
 * global position onboarding was completed and whether its tutorial is to be shown; the favourite
 * usual transfers (aliases, in the user's order) and what the last session left behind.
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
    var lastSessionInfo: LastSessionInfo = LastSessionInfo()
) : Serializable
