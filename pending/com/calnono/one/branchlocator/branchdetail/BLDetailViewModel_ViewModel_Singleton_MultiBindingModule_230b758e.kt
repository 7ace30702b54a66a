/*
 * Declares a multibinding that offers BLDetailViewModel under its ViewModel supertype.
 * bindViewModel takes the concrete instance and returns it as ViewModel.
 */
package com.calnono.one.branchlocator.branchdetail

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

/**
 * Anvil merges this interface into the AppScope component, and isMultibinding marks it as one
 * entry among many rather than a sole binding.
 */
@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
  isMultibinding = true,
  originClass = BLDetailViewModel::class
)
@Suppress(names = ["canBeVal", "RemoveCurlyBracesFromTemplate", "ClassName",
    "DuplicatedCode", "UnnecessaryFullyQualifiedName", "UNCHECKED_CAST", "unused", "RedundantVisibilityModifier"])
public interface
    BLDetailViewModel_ViewModel_Singleton_MultiBindingModule_230b758e {
  public fun bindViewModel(real: BLDetailViewModel): ViewModel
}
