/*
 * Lists the user actions and navigation events of the BLIK other settings screen as one sealed
 * type, so a when over them can be exhaustive.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

sealed interface BlikOtherSettingsAction {
    data class GoToCustomerAliasChange(val customerLabel: String?) : BlikOtherSettingsAction
    object Confirm : BlikOtherSettingsAction
    object Dismiss : BlikOtherSettingsAction
    object NavigateBack : BlikOtherSettingsAction
    object Retry : BlikOtherSettingsAction
    data class NavigateToSca(val pelmeVoModel: PolandPelmeVoModel) : BlikOtherSettingsAction
}
