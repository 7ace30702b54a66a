/*
 * Factory for TooltipSampleViewModel: create returns this singleton object, while get and
 * newInstance construct a fresh view model each time.
 */
package app.tooltip

import annotations.MethodMarker
import dagger.internal.Factory

object TooltipSampleViewModel_Factory : Factory<TooltipSampleViewModel> {
  override fun `get`(): TooltipSampleViewModel = newInstance()

  @JvmStatic
  @MethodMarker
  public fun create(): TooltipSampleViewModel_Factory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): TooltipSampleViewModel = TooltipSampleViewModel()
}
