/*
 * Writes injected dependencies into the fields of CustomerContextBottomSheetDialogFragment through
 * static companion functions, one function per field. Each function copies its argument straight
 * into the instance with no checks, and a second call overwrites the earlier value. The calls
 * touch separate fields, so they can run in any order.
 */
package com.calnono.one.pl.customer.ui.feature.context

import app.refresh.Refreshable
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector

class CustomerContextBottomSheetDialogFragmentMembersInjector : MembersInjector<CustomerContextBottomSheetDialogFragment> {
  public companion object {
    /**
     * Both Refreshable setters take the same type, so swapping the V1 and V2 arguments still
     * compiles and silently crosses the two fields.
     */
    @JvmStatic
    public fun injectBlikV1CodeServiceManager(instance: CustomerContextBottomSheetDialogFragment,
        blikV1CodeServiceManager: Refreshable) {
      instance.blikV1CodeServiceManager = blikV1CodeServiceManager
    }

    @JvmStatic
    public fun injectBlikV2CodeServiceManager(instance: CustomerContextBottomSheetDialogFragment,
        blikV2CodeServiceManager: Refreshable) {
      instance.blikV2CodeServiceManager = blikV2CodeServiceManager
    }

    @JvmStatic
    public fun injectGlobalErrorHandler(instance: CustomerContextBottomSheetDialogFragment,
        globalErrorHandler: GlobalErrorHandler) {
      instance.globalErrorHandler = globalErrorHandler
    }

    @JvmStatic
    public fun injectGlobalNavigator(instance: CustomerContextBottomSheetDialogFragment,
        globalNavigator: NavigationCommands) {
      instance.globalNavigator = globalNavigator
    }

    /**
     * The parameter and field are named stringLoader but hold a LocalizedStrings.
     */
    @JvmStatic
    public fun injectStringLoader(instance: CustomerContextBottomSheetDialogFragment,
        stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectTrackerManager(instance: CustomerContextBottomSheetDialogFragment,
        trackerManager: AnalyticsTracker) {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: CustomerContextBottomSheetDialogFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
