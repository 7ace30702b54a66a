/*
 * Binding module contributed to AppScope: bindBLMapsViewModelJava exposes BLMapsViewModel as a
 * BLMapsViewModelJava, and the marker flags this as a multibinding originating from
 * BLMapsViewModel.
 */
package com.calnono.one.branchlocator

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import injection.config.AppScope
@ContributesTo(AppScope::class)
@InternalBindingMarker(
    isMultibinding = true,
    originClass = BLMapsViewModel::class,
)
public interface BLMapsViewModel_BLMapsViewModelJava_Singleton_MultiBindingModule_5302b0d4 {
    public fun bindBLMapsViewModelJava(real: BLMapsViewModel): BLMapsViewModelJava
}
