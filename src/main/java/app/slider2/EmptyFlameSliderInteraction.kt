/*
 * Interaction whose three callbacks are all null; the builder falls back to it without a source.
 */
package app.slider2

import java.math.BigDecimal

object EmptyFlameSliderInteraction : FlameSliderInteraction {
    override val helpIconAction: (() -> Unit)? = null
    override val onAmountChange: ((BigDecimal) -> Unit)? = null
    override val validateTextInput: ((Boolean) -> Unit)? = null
}
