/*
 * Fallback decoration: no remove icon, no left icon, and the interface's ENABLED state.
 */
package app.chip

import app.ui.wrapper.FlameImage

object ChipDecorationDefaults : ChipDecorationSource {

    override fun getHasRemoveIcon(): Boolean = false
    override fun getLeftIcon(): FlameImage? = null
}
