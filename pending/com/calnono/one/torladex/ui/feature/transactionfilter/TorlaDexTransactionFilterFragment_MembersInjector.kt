/*
 * Sets already-built dependencies onto a transaction filter fragment through static setters, one
 * per field. Each setter simply assigns its argument to a property of the fragment, so those
 * properties must be writable. The setters are independent of one another and can run in any
 * order. The fragment sees a field only after its setter has run.
 */
package com.calnono.one.torladex.ui.feature.transactionfilter

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.dorrebex.android.actions.SharedDataInterface
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import currency.format.CurrencyFormatOptions
import injection2.Marker2 as MemberInjector

class TorlaDexTransactionFilterFragment_MembersInjector : MemberInjector<TorlaDexTransactionFilterFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    fun injectCoreConfig(instance: TorlaDexTransactionFilterFragment,
        coreConfig: CurrencyFormatOptions) {
      // The currency format options are stored in the fragment's configuration property.
      instance.configuration = coreConfig
    }

    @JvmStatic
    @MethodMarker
    fun injectSharedDataInterface(instance: TorlaDexTransactionFilterFragment,
        sharedDataInterface: SharedDataInterface) {
      // The shared data argument is stored in the fragment's screenState property, not in a
      // property named after it.
      instance.screenState = sharedDataInterface
    }

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: TorlaDexTransactionFilterFragment,
        stringLoader: LocalizedStrings) {
      instance.stringResources = stringLoader
    }

    @JvmStatic
    @MethodMarker
    fun injectTimeManager(instance: TorlaDexTransactionFilterFragment,
        timeManager: TimeManager) {
      instance.timeManager = timeManager
    }

    @JvmStatic
    @MethodMarker
    fun injectToolbarManager(instance: TorlaDexTransactionFilterFragment,
        toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @MethodMarker
    fun injectViewHelper(instance: TorlaDexTransactionFilterFragment,
        viewHelper: TransactionFilterViewHelper) {
      // The view helper is stored in the fragment's presenter property.
      instance.presenter = viewHelper
    }

    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: TorlaDexTransactionFilterFragment,
        viewModelFactory: ViewModelFactory) {
      // The view model factory is stored in the fragment's navigation property.
      instance.navigation = viewModelFactory
    }
  }
}
