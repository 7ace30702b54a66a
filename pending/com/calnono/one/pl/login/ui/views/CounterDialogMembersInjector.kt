/*
 * Assigns the supplied LocalizedStrings to a CounterDialog's stringLoader field through a static
 * method, so no injector instance is needed.
 */
package com.calnono.one.pl.login.ui.views

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2

class CounterDialogMembersInjector : Marker2<CounterDialog> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCounterDialog(instance: CounterDialog, resourceStringLoader: LocalizedStrings) {
            instance.stringLoader = resourceStringLoader
        }
    }
}
