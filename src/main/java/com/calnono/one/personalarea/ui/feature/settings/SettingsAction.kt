/*
 * Sealed set of settings actions. One is a navigation target with optional input data and an event
 * name. The other is a bottom sheet described by resource ids, whose optional button can carry
 * another action.
 */
package com.calnono.one.personalarea.ui.feature.settings

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationInputData

sealed class SettingsAction {
    /**
     * Its properties are var, so changing one after the object has gone into a hash-based
     * collection changes its equals and hashCode.
     */
    data class SettingsNavigationAction(
        var navigation: InternalNavigation,
        var navigationInputData: NavigationInputData? = null,
        var event: String? = null
    ) : SettingsAction()

    data class SettingsBottomSheetAction(
        @androidx.annotation.StringRes
        val title: Int,
        @androidx.annotation.StringRes
        val description: Int? = null,
        @androidx.annotation.DrawableRes
        val icon: Int? = null,
        val primaryButton: SettingsBottomSheetButton? = null
    ) : SettingsAction()
}
