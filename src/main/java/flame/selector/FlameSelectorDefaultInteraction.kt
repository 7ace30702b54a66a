/*
 * Holds the single fallback interaction that FlameSelectorInteractionBuilder reads when it gets no
 * source: no click handler, no action link, and the debounce time from InteractionDefaults.
 */
package flame.selector

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction

internal class FlameSelectorDefaultInteraction private constructor() :
    FlameSelectorInteraction {

    private val defaultActionLinkInteraction: ActionLinkInteraction? = null
    private val defaultOnClick: ((SelectorMode) -> Unit)? = null

    /**
     * Evaluated once when DEFAULT is created, giving 450 ms.
     */
    override val customDebounceTimeMs: Long = with(FlameSelectorInteraction.InteractionDefaults) {
        defaultDebounceTimeMs()
    }

    override val onClick: ((SelectorMode) -> Unit)? get() = defaultOnClick

    override val actionLinkInteraction: ActionLinkInteraction? get() = defaultActionLinkInteraction

    companion object {
        internal val DEFAULT = FlameSelectorDefaultInteraction()
    }
}
