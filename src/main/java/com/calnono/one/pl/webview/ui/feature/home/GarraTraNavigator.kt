/*
 * Maps a GarraTraType to one of three exits from a web operative, issuing exactly one command on
 * the injected NavigationCommands per call.
 */
package com.calnono.one.pl.webview.ui.feature.home

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import com.calnono.one.presentation.navigation.NavigationCommands

/**
 * The navigator is the only state held here, so one instance can serve repeated calls.
 */
class GarraTraNavigator(
    private val globalNavigator: NavigationCommands
) {

    // Chooses how to leave the web operative: reload the session and go back,
    // reload and go to the global position, or just close the module.
    fun navigate(type: GarraTraType) {
        // The when compares the type against the GarraTraTypes constants, and any type not listed
        // goes to closeModule without a reload.
        when (type) {
            // Card activation, card cancellation and address change reload with RELOAD_AND_BACK
            // and pass no destination.
            GarraTraTypes.CARD_ACTIVATION,
            GarraTraTypes.CANCEL_CARD,
            GarraTraTypes.CHANGE_ADDRESS -> {
                globalNavigator.reload(DorsaVikType.RELOAD_AND_BACK)
            }

            // Goal, deposit, FX exchange and offer flows use the same reload type but pass
            // GLOBAL_POSITION as the target.
            GarraTraTypes.OPEN_SAVING_GOALS,
            GarraTraTypes.SAVING_GOALS,
            GarraTraTypes.COMPANY_GOALS,
            GarraTraTypes.EDIT_GOAL,
            GarraTraTypes.FX_EXCHANGE,
            GarraTraTypes.NEW_BBC_OFFER,
            GarraTraTypes.OPEN_DEPOSIT,
            GarraTraTypes.OPEN_DEPOSIT_COMPANY,
            GarraTraTypes.CLOSE_DEPOSIT -> {
                globalNavigator.reload(
                    DorsaVikType.RELOAD_AND_BACK,
                    CoreNavigation.GLOBAL_POSITION
                )
            }

            else -> globalNavigator.closeModule()
        }
    }
}
