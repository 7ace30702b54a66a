/*
 * Immutable value holding a finished selector interaction, as made by
 * FlameSelectorInteractionBuilder.build(), with equals, hashCode and toString over all three
 * properties.
 */
package flame.selector

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction
import java.util.Objects

class FlameSelectorVerticalInteraction internal constructor(
    override val actionLinkInteraction: ActionLinkInteraction?,
    override val customDebounceTimeMs: Long,
    override val onClick: ((SelectorMode) -> Unit)?,
) : FlameSelectorInteraction {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> {
                other as FlameSelectorVerticalInteraction

                // Lambdas compare by reference, so two interactions given separately created but
                // identical click handlers are not equal, while two that reuse the same function
                // object are.
                actionLinkInteraction == other.actionLinkInteraction &&
                        customDebounceTimeMs == other.customDebounceTimeMs &&
                        onClick == other.onClick
            }
        }
    }

    override fun hashCode(): Int {
        // onClick is hashed by identity, which matches how equals compares it.
        return Objects.hash(actionLinkInteraction, customDebounceTimeMs, onClick)
    }

    override fun toString(): String {
        // onClick prints as the function object's default string, not as its behavior.
        return "FlameSelectorVerticalInteraction(" +
                "actionLinkInteraction=$actionLinkInteraction, " +
                "customDebounceTimeMs=$customDebounceTimeMs, " +
                "onClick=$onClick" +
                ")"
    }
}
