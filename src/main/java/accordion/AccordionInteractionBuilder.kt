package accordion

/**
 * Builder for [AccordionInteraction].
 *
 * @property customDebounceTimeMs Debounce time for taps.
 * @property isCloseable Whether the accordion can be collapsed.
 * @property forceClose Whether the accordion should collapse.
 * @property onClick What should happen when clicking on the header.
 */
public class AccordionInteractionBuilder internal constructor(
    source: AccordionInteraction? = null,
) {
    /**
     * customDebounceTimeMs and forceClose have no setters, so they come only from source or the
     * defaults (450 ms, false).
     */
    private var customDebounceTimeMs: Long = source?.customDebounceTimeMs ?: AccordionInteractionDefault.customDebounceTimeMs
    private var forceClose: Boolean = source?.forceClose ?: AccordionInteractionDefault.forceClose
    private var isCloseable: Boolean = source?.isCloseable ?: AccordionInteractionDefault.isCloseable
    private var onClick: (() -> Unit)? = source?.onClick ?: AccordionInteractionDefault.onClick

    public fun setCloseable(closeable: Boolean) {
        this.isCloseable = closeable
    }

    /**
     * Passing null removes a click handler taken from source.
     */
    public fun setOnClick(onClick: (() -> Unit)?) {
        this.onClick = onClick
    }

    /**
     * Builds the [AccordionInteraction] using given parameters or
     * default parameter defined in [AccordionInteractionDefault]
     */
    public fun build(): AccordionInteraction =
        AccordionInteractionImpl(
            customDebounceTimeMs = customDebounceTimeMs,
            forceClose = forceClose,
            isCloseable = isCloseable,
            onClick = onClick,
        )
}
