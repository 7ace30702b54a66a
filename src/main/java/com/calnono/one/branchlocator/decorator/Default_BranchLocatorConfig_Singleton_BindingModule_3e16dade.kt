/*
 * Dagger module contributed to the Singleton scope that binds BranchLocatorConfig.Default wherever
 * BranchLocatorConfig is injected.
 */
package com.calnono.one.branchlocator.decorator

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@ContributesTo(scope = Singleton::class)
@InternalBindingMarker(isMultibinding = false, originClass = BranchLocatorConfig.Default::class, rank = -2147483648)
public interface Default_BranchLocatorConfig_Singleton_BindingModule_3e16dade {
  /**
   * Only aliases the type, since the instance comes from Default's injectable constructor.
   */
  @Binds
  public fun bindBranchLocatorConfig(real: BranchLocatorConfig.Default): BranchLocatorConfig
}
