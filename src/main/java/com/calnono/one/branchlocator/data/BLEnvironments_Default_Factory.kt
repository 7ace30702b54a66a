/*
 * Dagger factory for BLEnvironments.Default, where the object itself is the shared factory and
 * each get builds a new instance through newInstance.
 */
package com.calnono.one.branchlocator.data

import dagger.internal.Factory

object BLEnvironments_Default_Factory : Factory<BLEnvironments.Default> {

  override fun get(): BLEnvironments.Default {
    return newInstance()
  }

  @JvmStatic
  fun create(): BLEnvironments_Default_Factory {
    return this
  }

  @JvmStatic
  fun newInstance(): BLEnvironments.Default {
    return BLEnvironments.Default()
  }
}
