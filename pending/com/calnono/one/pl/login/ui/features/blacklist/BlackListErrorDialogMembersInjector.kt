/*
 * Static injection helper that assigns the given LocalizedStrings to the dialog's lateinit
 * stringLoader; it must run before the dialog reads any strings.
 */
package com.calnono.one.pl.login.ui.features.blacklist

import injection.MembersInjectorMarker
import app.resources5.LocalizedStrings

class BlackListErrorDialogMembersInjector : MembersInjectorMarker<BlackListErrorDialog> {

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: BlackListErrorDialog, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
