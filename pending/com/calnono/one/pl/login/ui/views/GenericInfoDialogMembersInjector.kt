/*
 * Assigns the supplied LocalizedStrings to a GenericInfoDialog's stringProvider field through a
 * static method, so no injector instance is needed.
 */
package com.calnono.one.pl.login.ui.views

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2

class GenericInfoDialogMembersInjector : Marker2<GenericInfoDialog> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectObject(instance: GenericInfoDialog, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
    }
}
