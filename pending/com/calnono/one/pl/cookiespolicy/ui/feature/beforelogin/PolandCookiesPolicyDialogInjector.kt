/*
 * Sets the three injected fields of PolandCookiesPolicyDocumentDialog from outside the class. Each
 * static method assigns the given object to the matching lateinit property and overwrites any
 * earlier value.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.beforelogin

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import injection.InstanceInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PolandCookiesPolicyDialogInjector : InstanceInjector<PolandCookiesPolicyDocumentDialog> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: PolandCookiesPolicyDocumentDialog,
            dynatraceManager: DynatraceLogger
        ) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: PolandCookiesPolicyDocumentDialog,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: PolandCookiesPolicyDocumentDialog,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
