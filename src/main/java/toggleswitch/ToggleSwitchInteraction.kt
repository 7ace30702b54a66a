/*
 * Carries an optional toggle switch click callback, which is null by default.
 */
package toggleswitch

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

interface ToggleSwitchInteraction {

    val onClick: ((ToggleSwitchData) -> Unit)?
        get() = null
}
