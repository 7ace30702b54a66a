/*
 * Contributes an interface to AppScope whose single method binds LocalBLPoiDetailDataSource
 * wherever BLPoiDetailDataSource is requested. The marker records that origin class, a
 * non-multibinding and the lowest possible rank, Int.MIN_VALUE.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model.local

import injection.config.AppScope
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

@InternalBindingMarker(
    isMultibinding = false,
    originClass = LocalBLPoiDetailDataSource::class,
    rank = Int.MIN_VALUE
)
@ContributesTo(
    scope = AppScope::class
)
public interface LocalBLPoiDetailDataSource_BLPoiDetailDataSource_Singleton_BindingModule_9d6f1522 {
  public fun bindBLPoiDetailDataSource(`real`: LocalBLPoiDetailDataSource): BLPoiDetailDataSource
}
