/*
 * Injection helper that stores the given LocalizedStrings in a bottom sheet's presenter property,
 * writing onto an instance that already exists.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import app.resources5.LocalizedStrings

class Alerts24AmountBottomSheetMembersInjector {

    companion object {

        @JvmStatic
        fun injectPresenter(
            instance: Alerts24AmountBottomSheet,
            stringLoader: LocalizedStrings,
        ) {
            instance.presenter = stringLoader
        }
    }
}
