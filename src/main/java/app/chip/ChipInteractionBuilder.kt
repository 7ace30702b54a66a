/*
 * Collects a debounce time and a click handler, seeded from the given source or from
 * ChipInteractionDefaults, and freezes them into ChipInteractionData.
 */
package app.chip

class ChipInteractionBuilder(chipInteractionSource: ChipInteractionSource? = null) {

    var customDebounceTimeMs: Long =
        chipInteractionSource?.getCustomDebounceTimeMs() ?: ChipInteractionDefaults.getCustomDebounceTimeMs()
    /**
     * An if keeps a null handler from the source instead of replacing it with the default.
     */
    var onClick: (() -> Unit)? =
        if (chipInteractionSource != null) chipInteractionSource.getOnClick() else ChipInteractionDefaults.getOnClick()

    fun build(): ChipInteractionSource = ChipInteractionData(
        customDebounceTimeMs = customDebounceTimeMs,
        onClick = onClick
    )
}
