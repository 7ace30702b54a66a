/*
 * Holds the three callbacks and defines equality, hashing and text over them.
 */
package app.slider2

import java.math.BigDecimal
import java.util.Objects

internal class FlameSliderInteractionImpl(
        override val helpIconAction: (() -> Unit)?,
        override val onAmountChange: ((BigDecimal) -> Unit)?,
        override val validateTextInput: ((Boolean) -> Unit)?
) : FlameSliderInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so another implementation with the same callbacks is not
        // equal.
        if (FlameSliderInteractionImpl::class.java != other?.javaClass) return false
        other as FlameSliderInteractionImpl
        // For plain lambdas equals means reference identity, so two separately written identical
        // lambdas make instances unequal.
        return helpIconAction == other.helpIconAction &&
                onAmountChange == other.onAmountChange &&
                validateTextInput == other.validateTextInput
    }

    /**
     * Objects.hash accepts null callbacks, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int = Objects.hash(helpIconAction, onAmountChange, validateTextInput)

    override fun toString(): String =
        "FlameSliderInteraction(helpIconAction=$helpIconAction, onAmountChange=$onAmountChange, validateTextInput=$validateTextInput)"
}
