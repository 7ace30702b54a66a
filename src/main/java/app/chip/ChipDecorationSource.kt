/*
 * Describes a chip's decoration; implementers that do not override getState report
 * FlameChipState.ENABLED.
 */
package app.chip

import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.chip.FlameChipState

interface ChipDecorationSource {

    fun getHasRemoveIcon(): Boolean
    fun getLeftIcon(): FlameImage?
    fun getState(): FlameChipState = FlameChipState.ENABLED

}
