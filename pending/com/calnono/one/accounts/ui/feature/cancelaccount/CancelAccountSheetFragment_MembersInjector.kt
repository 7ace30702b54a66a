/*
 * Fills the dependencies of a CancelAccountSheetFragment by assigning each one straight into a
 * field of the given instance. Each static method handles exactly one dependency and keeps no
 * state of its own, so the methods can run in any order. A field stays unset until its method has
 * been called. Parameter names do not always match the field they fill; sharedDataInterface, for
 * example, goes into store.
 */
package com.calnono.one.accounts.ui.feature.cancelaccount

import app.accounts.cancel.AccountCancelTracker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2 as FieldInjector

internal class CancelAccountSheetFragment_MembersInjector : FieldInjector<CancelAccountSheetFragment> {
  companion object {
    @JvmStatic
    public fun injectCancelAccountProductMatrixTracker(instance: CancelAccountSheetFragment,
        cancelAccountProductMatrixTracker: AccountCancelTracker) {
      instance.tracker = cancelAccountProductMatrixTracker
    }

    @JvmStatic
    public fun injectGartaZaNavigator(instance: CancelAccountSheetFragment,
        gartaZaNavigator: GartaZaHandler) {
      instance.navigator = gartaZaNavigator
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: CancelAccountSheetFragment,
        sharedDataInterface: Store) {
      instance.store = sharedDataInterface
    }

    @JvmStatic
    public fun injectStringLoader(instance: CancelAccountSheetFragment,
        stringLoader: LocalizedStrings) {
      instance.stringResources = stringLoader
    }

    /**
     * The ViewModelFactory argument is stored in the fragment's field named dismisser.
     */
    @JvmStatic
    public fun injectViewModelFactory(instance: CancelAccountSheetFragment,
        viewModelFactory: ViewModelFactory) {
      instance.dismisser = viewModelFactory
    }
  }
}
