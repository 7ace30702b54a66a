/*
 * Sets a LocalizedStrings instance as the localizer of a given BlikBankAccountsBottomSheet through
 * one static method.
 */
package com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts

import injection2.Marker2 as Injector
import app.resources5.LocalizedStrings

class BlikBankAccountsBottomSheetMembersInjector : Injector<BlikBankAccountsBottomSheet> {

    companion object {
        @JvmStatic
        fun injectStringLoader(
            instance: BlikBankAccountsBottomSheet,
            stringLoader: LocalizedStrings,
        ) {
            // Plain assignment with no checks, so each call replaces any earlier localizer.
            instance.localizer = stringLoader
        }
    }
}
