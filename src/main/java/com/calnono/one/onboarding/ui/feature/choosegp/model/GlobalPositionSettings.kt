/*
 * Groups the balance, credit and graph toggle items into one Serializable value.
 */
package com.calnono.one.onboarding.ui.feature.choosegp.model

import java.io.Serializable

data class GlobalPositionSettings(
    val showBalance: GlobalPositionSettingsItem,
    val showCredit: GlobalPositionSettingsItem,
    val showGraph: GlobalPositionSettingsItem
) : Serializable
