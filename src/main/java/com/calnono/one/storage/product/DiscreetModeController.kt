/*
 * Keeps an in-memory discreet-mode flag and maps a ProductHomeDiscreetModeDelegate state onto it.
 * dispatch writes the flag for the enabled or disabled state and then reports the new value to the
 * caller's action, and the default implementation keeps the flag in one field that starts at
 * false.
 */
package com.calnono.one.storage.product

import com.squareup.anvil.annotations.ContributesBinding

interface DiscreetModeController {
    fun isDiscreetModeEnabled(): Boolean
    fun setDiscreetModeEnabled(enable: Boolean)
    /**
     * The flag is set before action runs, so a callback that reads isDiscreetModeEnabled sees the
     * same value it receives.
     */
    fun dispatch(state: com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate.DiscreetModeState, action: (Boolean) -> Unit) {
        // The loading state changes nothing and does not call the action
        if (state == ProductHomeDiscreetModeDelegate.DiscreetModeState.EnabledState) {
            setDiscreetModeEnabled(true)
            action(true)
        } else if (state == ProductHomeDiscreetModeDelegate.DiscreetModeState.DisabledState) {
            setDiscreetModeEnabled(false)
            action(false)
        }
    }

    @ContributesBinding(
        scope = injection.config.AppScope::class
    )
    class DefaultDiscreetModeController: DiscreetModeController {
        /**
         * This lives only in memory, so every new controller instance starts with discreet mode
         * off.
         */
        private var discreetModeEnabled = false
        override fun isDiscreetModeEnabled(): Boolean { return discreetModeEnabled }
        override fun setDiscreetModeEnabled(enable: Boolean) { discreetModeEnabled = enable }
    }
}
