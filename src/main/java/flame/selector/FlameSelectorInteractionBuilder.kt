package flame.selector

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction

/**
 * Builder class responsible for constructing instances of [FlameSelectorInteraction].
 *
 */
class FlameSelectorInteractionBuilder(source: FlameSelectorInteraction? = null) {

    /**
     * Non-null source values win. A null actionLinkInteraction or onClick in source falls back to
     * the default, which is also null.
     */
    private var actionLinkInteraction: ActionLinkInteraction? =
        source?.actionLinkInteraction ?: FlameSelectorDefaultInteraction.DEFAULT.actionLinkInteraction

    private var debounceTimeMs: Long =
        source?.customDebounceTimeMs ?: FlameSelectorDefaultInteraction.DEFAULT.customDebounceTimeMs

    private var onClick: ((SelectorMode) -> Unit)? =
        source?.onClick ?: FlameSelectorDefaultInteraction.DEFAULT.onClick

    /**
     * Builds and returns an instance of [FlameSelectorInteraction] using the
     * current values defined in the builder.
     *
     */
    fun build(): FlameSelectorInteraction {
        return FlameSelectorVerticalInteraction(
            actionLinkInteraction = actionLinkInteraction,
            customDebounceTimeMs = debounceTimeMs,
            onClick = onClick,
        )
    }

    /**
     * onClick is the only setter, so debounce and action link stay as taken from source or
     * default. Passing null removes the handler.
     */
    fun setOnClick(onClick: ((SelectorMode) -> Unit)?) {
        this.onClick = onClick
    }
}
