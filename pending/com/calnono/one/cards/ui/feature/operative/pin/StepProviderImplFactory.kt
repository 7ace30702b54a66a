/*
 * A stateless singleton whose get() builds a new StepProviderImpl each call, and whose create()
 * returns itself.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import annotations.MethodMarker
import dagger.internal.Factory

object StepProviderImplFactory : Factory<StepProvider.StepProviderImpl> {
  @JvmStatic
  @MethodMarker
  fun create(): StepProviderImplFactory = this

  @JvmStatic
  @MethodMarker
  fun newInstance(): StepProvider.StepProviderImpl = StepProvider.StepProviderImpl()

  override fun get(): StepProvider.StepProviderImpl = newInstance()
}
