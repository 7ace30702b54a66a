/*
 * Declares the Anvil module contributed to AppScope that binds BLFiltersLocalDataSource as
 * BLFiltersDataSource; the marker records it as a single, non-multibinding binding with the lowest
 * rank.
 */
package com.calnono.one.branchlocator.filters.model.local

import injection.config.AppScope
import com.calnono.one.branchlocator.filters.model.BLFiltersDataSource
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

/** Generated binding module. */
@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
  isMultibinding = false,
  originClass = BLFiltersLocalDataSource::class,
  rank = Int.MIN_VALUE
)
interface BLFiltersLocalDataSource_BLFiltersDataSource_Singleton_BindingModule_145b27f6 {
  fun bindBLFiltersDataSource(real: BLFiltersLocalDataSource): BLFiltersDataSource
}
