package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import app.resources5.LocalizedStrings
import injection2.Marker2

/**
 * Holds no state, and injection is done only through the static method in the companion object.
 */
class AccountTemporarilyBlockedBottomSheetInjector : Marker2<AccountTemporarilyBlockedBottomSheet> {

    companion object{
        /**
         * Sets the string loader on [instance].
         *
         * @param instance The instance to be injected.
         *
         * @param stringLoader Injected dependency:
         *   Localized strings loader.
         */
        @JvmStatic
        fun injectStringLoader(instance: AccountTemporarilyBlockedBottomSheet,
                               stringLoader: LocalizedStrings) {
            instance.navigator = stringLoader
        }
    }
}
