/*
 * Contributes a binding to AppScope that exposes BLDetailBranchTabViewModel as a ViewModel. The
 * binding goes into a multibound collection, as marked by InternalBindingMarker with
 * isMultibinding set and this view model as origin class.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.viewmodels

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

@ContributesTo(AppScope::class)
@InternalBindingMarker(
  isMultibinding = true,
  originClass = BLDetailBranchTabViewModel::class,
)
public interface BLDetailBranchTabViewModel_ViewModel_Singleton_MultiBindingModule_93d683d2 {
  public fun bindViewModel(real: BLDetailBranchTabViewModel): ViewModel
}
