/*
 * Tap behaviour for an accordion. The defaults are a 450 ms debounce, closeable, not force-closed,
 * and an optional click callback.
 */
package accordion

public interface AccordionInteraction {
    public val customDebounceTimeMs: Long
        get() = 450L
    public val isCloseable: Boolean
        get() = true
    public val forceClose: Boolean
        get() = false
    public val onClick: (() -> Unit)?
}
