/*
 * Static helpers write an analytics tracker and a view-model factory onto a
 * DeleteStandingOrderBottomSheetFragment, one field per call, with no checks or other state.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import analytics2.AnalyticsTracker
import injection2.Marker2 as Injector
import app.viewmodel2.ViewModelFactory

class DeleteStandingOrderBottomSheetFragmentMembersInjector : Injector<DeleteStandingOrderBottomSheetFragment> {
  public companion object {
    @JvmStatic
    public fun injectTracker(instance: DeleteStandingOrderBottomSheetFragment, tracker: AnalyticsTracker) {
      instance.tracker = tracker
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: DeleteStandingOrderBottomSheetFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
