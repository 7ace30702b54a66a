/*
 * Sets the three @Inject fields of SplitPaymentRalvaRenDialog through static methods, one per
 * field. Each method just assigns the given value onto an already constructed instance, with no
 * checks, so it must run before the dialog reads that field.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import injection2.Marker2

class SplitPaymentRalvaRenDialog_MembersInjector : Marker2<SplitPaymentRalvaRenDialog> {
  companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: SplitPaymentRalvaRenDialog,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
    
    @JvmStatic
    public fun injectStringLoader(instance: SplitPaymentRalvaRenDialog,
        stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }
    
    @JvmStatic
    public fun injectLoadingFragmentManager(instance: SplitPaymentRalvaRenDialog,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingFragmentManager
    }
  }
}
