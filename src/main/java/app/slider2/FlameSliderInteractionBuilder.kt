/*
 * Copies the callbacks from a source interaction, or from the empty one when no source is given.
 * Two of them can then be replaced before a FlameSliderInteractionImpl is built. helpIconAction
 * can come only from the source, because no setter changes it.
 */
package app.slider2

import java.math.BigDecimal

class FlameSliderInteractionBuilder(
    source: FlameSliderInteraction? = null
) {
    // Without a source, start from the empty interaction
    private var helpIconAction: (() -> Unit)? = (source ?: EmptyFlameSliderInteraction).helpIconAction
    private var onAmountChange: ((BigDecimal) -> Unit)? = (source ?: EmptyFlameSliderInteraction).onAmountChange
    private var validateTextInput: ((Boolean) -> Unit)? = (source ?: EmptyFlameSliderInteraction).validateTextInput

    /**
     * Each call returns a new instance, so later setter calls leave instances built earlier
     * unchanged.
     */
    fun build(): FlameSliderInteraction = FlameSliderInteractionImpl(
            helpIconAction = helpIconAction,
            onAmountChange = onAmountChange,
            validateTextInput = validateTextInput
    )

    fun setOnAmountChange(onAmountChange: ((BigDecimal) -> Unit)?) {
        this.onAmountChange = onAmountChange
    }
    fun setValidateTextInput(validateTextInput: ((Boolean) -> Unit)?) {
        this.validateTextInput = validateTextInput
    }
}
