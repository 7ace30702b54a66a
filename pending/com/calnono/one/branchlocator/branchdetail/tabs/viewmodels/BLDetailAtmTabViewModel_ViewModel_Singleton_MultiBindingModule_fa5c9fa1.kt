/*
 * Contributes a binding to AppScope that exposes BLDetailAtmTabViewModel as a ViewModel. The
 * binding goes into a multibound collection, as marked by InternalBindingMarker with
 * isMultibinding set and the view model as origin class.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.viewmodels

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

@ContributesTo(AppScope::class)
@InternalBindingMarker(
  isMultibinding = true,
  originClass = BLDetailAtmTabViewModel::class,
)
public interface BLDetailAtmTabViewModel_ViewModel_Singleton_MultiBindingModule_fa5c9fa1 {
  public fun bindViewModel(real: BLDetailAtmTabViewModel): ViewModel
}
