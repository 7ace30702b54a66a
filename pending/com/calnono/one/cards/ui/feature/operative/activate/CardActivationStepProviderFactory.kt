/*
 * Supplies DefaultCardActivationStepProvider to the injection graph; the object is its own
 * factory, so create returns this singleton while get builds a new provider through newInstance on
 * every call.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import annotations.MethodMarker
import dagger.internal.Factory

public object CardActivationStepProviderFactory :
    Factory<CardActivationStepProvider.DefaultCardActivationStepProvider> {
  public override fun `get`(): CardActivationStepProvider.DefaultCardActivationStepProvider =
      CardActivationStepProviderFactory.newInstance()

  @JvmStatic
  @MethodMarker
  public fun create(): CardActivationStepProviderFactory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): CardActivationStepProvider.DefaultCardActivationStepProvider =
      CardActivationStepProvider.DefaultCardActivationStepProvider()
}
