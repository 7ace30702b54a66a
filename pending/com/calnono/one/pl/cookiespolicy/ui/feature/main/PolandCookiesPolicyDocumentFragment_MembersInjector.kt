/*
 * Sets the fragment's injected dependencies. Each of the four static methods writes its one
 * argument into one field of the given PolandCookiesPolicyDocumentFragment instance, with no
 * checks. Calling a method again replaces the earlier value.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.main

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PolandCookiesPolicyDocumentFragment_MembersInjector : b_2<PolandCookiesPolicyDocumentFragment> {
  companion object {
    /**
     * JvmStatic makes these callable from Java as static methods on the class itself, without
     * going through the companion object.
     */
    @JvmStatic
    fun injectDynatraceManager(instance: PolandCookiesPolicyDocumentFragment, dynatraceManager: DynatraceLogger) {
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    fun injectTopBarManager(instance: PolandCookiesPolicyDocumentFragment, oneTopBarManager: OneTopBarManager) {
      instance.topBarManager = oneTopBarManager
    }

    @JvmStatic
    fun injectStringLoader(instance: PolandCookiesPolicyDocumentFragment, stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    fun injectViewModelFactory(instance: PolandCookiesPolicyDocumentFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
