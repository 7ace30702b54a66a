/*
 * Anvil adds this interface to AppScope as a multibinding that exposes BLFiltersViewModel as a
 * ViewModel.
 */
package com.calnono.one.branchlocator.filters

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import injection.config.AppScope
@ContributesTo(AppScope::class)
@InternalBindingMarker(
    isMultibinding = true,
    originClass = BLFiltersViewModel::class
)
interface BLFiltersViewModel_ViewModel_Singleton_MultiBindingModule_9083b438 {
  fun bindViewModel(real: BLFiltersViewModel): ViewModel
}
