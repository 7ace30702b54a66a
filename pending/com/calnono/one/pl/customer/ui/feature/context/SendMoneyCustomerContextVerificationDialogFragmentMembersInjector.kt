/*
 * Writes the navigator, the shared Store and the view-model factory into fields of
 * SendMoneyCustomerContextVerificationDialogFragment through static companion functions. Each call
 * sets one field and replaces any earlier value, so their order does not matter.
 */
package com.calnono.one.pl.customer.ui.feature.context

import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector

class SendMoneyCustomerContextVerificationDialogFragmentMembersInjector : MembersInjector<SendMoneyCustomerContextVerificationDialogFragment> {
  public companion object {
    @JvmStatic
    public
        fun injectGlobalNavigator(instance: SendMoneyCustomerContextVerificationDialogFragment,
        globalNavigator: NavigationCommands) {
      instance.globalNavigator = globalNavigator
    }

    /**
     * The method is named injectSharedData but writes the sharedDataInterface field, so a search
     * by one name will not find the other.
     */
    @JvmStatic
    public fun injectSharedData(instance: SendMoneyCustomerContextVerificationDialogFragment,
        sharedDataInterface: Store) {
      instance.sharedDataInterface = sharedDataInterface
    }

    @JvmStatic
    public
        fun injectViewModelFactory(instance: SendMoneyCustomerContextVerificationDialogFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
