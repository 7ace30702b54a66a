/*
 * Three optional slider callbacks: a help action, a Boolean input callback and a BigDecimal amount
 * callback.
 */
package app.slider2

import java.math.BigDecimal

interface FlameSliderInteraction {
    val helpIconAction: (() -> Unit)?
    val validateTextInput: ((Boolean) -> Unit)?
    val onAmountChange: ((BigDecimal) -> Unit)?
}
