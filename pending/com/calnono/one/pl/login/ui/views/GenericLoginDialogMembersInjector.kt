/*
 * Assigns the supplied LocalizedStrings to a GenericLoginDialog's stringProvider field through a
 * static method, so no injector instance is needed.
 */
package com.calnono.one.pl.login.ui.views

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2

class GenericLoginDialogMembersInjector : Marker2<GenericLoginDialog> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectObject(instance: GenericLoginDialog, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
    }
}
