/*
 * Stateless Dagger factory object for TooltipViewModel: create returns itself, and get and
 * newInstance each build a new view model.
 */
package app.ui.tooltip

import annotations.MethodMarker
import dagger.internal.Factory

object TooltipViewModelFactory : Factory<TooltipViewModel> {
    override fun get(): TooltipViewModel = newInstance()

    @MethodMarker
    @JvmStatic
    fun create(): TooltipViewModelFactory = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): TooltipViewModel = TooltipViewModel()

}
