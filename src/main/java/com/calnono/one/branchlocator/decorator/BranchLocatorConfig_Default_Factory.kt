/*
 * Dagger factory for BranchLocatorConfig.Default, where the object is its own shared factory and
 * each get returns a fresh instance.
 */
package com.calnono.one.branchlocator.decorator

import dagger.internal.Factory

object BranchLocatorConfig_Default_Factory : Factory<BranchLocatorConfig.Default> {

  override fun get(): BranchLocatorConfig.Default {
    return newInstance()
  }

  @JvmStatic
  fun create(): BranchLocatorConfig_Default_Factory {
    return this
  }

  @JvmStatic
  fun newInstance(): BranchLocatorConfig.Default {
    return BranchLocatorConfig.Default()
  }
}
