/*
 * Collects a chip's remove-icon flag, left icon and state, seeded from the given source or from
 * ChipDecorationDefaults, and freezes them into ChipDecorationData.
 */
package app.chip

import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.chip.FlameChipState

class ChipDecorationBuilder(chipDecorationSource: ChipDecorationSource? = null) {

    var hasRemoveIcon: Boolean =
        chipDecorationSource?.getHasRemoveIcon() ?: ChipDecorationDefaults.getHasRemoveIcon()
    /**
     * leftIcon is nullable, so an if keeps a null from the source, where ?: would swap in the
     * default.
     */
    var leftIcon: FlameImage? =
        if (chipDecorationSource != null) chipDecorationSource.getLeftIcon() else ChipDecorationDefaults.getLeftIcon()
    /**
     * Without a source the state is ENABLED, because ChipDecorationDefaults keeps the interface's
     * getState.
     */
    var state: FlameChipState = chipDecorationSource?.getState() ?: ChipDecorationDefaults.getState()

    fun build(): ChipDecorationSource = ChipDecorationData(
        hasRemoveIcon = hasRemoveIcon,
        leftIcon = leftIcon,
        state = state
    )
}
