/*
 * Dagger module, contributed to the Singleton scope, that binds BLEnvironments.Default wherever
 * BLEnvironments is injected.
 */
package com.calnono.one.branchlocator.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@ContributesTo(scope = Singleton::class)
@InternalBindingMarker(isMultibinding = false, originClass = BLEnvironments.Default::class, rank = -2147483648)
public interface Default_BLEnvironments_Singleton_BindingModule_79005b6f {
  /**
   * Aliases the interface to Default without calling any code.
   */
  @Binds
  public fun bindBLEnvironments(real: BLEnvironments.Default): BLEnvironments
}
