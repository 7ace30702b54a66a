/*
 * Data class supplying a layout name, "simpleGpChargeCard" unless overridden.
 */
package chargecard

import ui.layout.LayoutProvider

data class SimpleGPChargeCard(
    override val layout: CharSequence = "simpleGpChargeCard"
) : LayoutProvider
