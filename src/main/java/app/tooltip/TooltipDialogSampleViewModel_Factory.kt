/*
 * Factory for TooltipDialogSampleViewModel: create returns this same singleton object, while get
 * and newInstance build a new view model on every call.
 */
package app.tooltip

import annotations.MethodMarker
import dagger.internal.Factory

object TooltipDialogSampleViewModel_Factory : Factory<TooltipDialogSampleViewModel> {
  override fun `get`(): TooltipDialogSampleViewModel = newInstance()

  @JvmStatic
  @MethodMarker
  public fun create(): TooltipDialogSampleViewModel_Factory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): TooltipDialogSampleViewModel = TooltipDialogSampleViewModel()
}
