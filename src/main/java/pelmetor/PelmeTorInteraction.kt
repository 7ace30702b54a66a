/*
 * Holds an optional click callback and a debounce time that defaults to 450 ms.
 */
package pelmetor

data class PelmeTorInteraction(
    val onClick: (() -> Unit)? = null,
    val customDebounceTimeMs: Long = 450L
)
