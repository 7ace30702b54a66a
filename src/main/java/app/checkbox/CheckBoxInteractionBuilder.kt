/*
 * Copies a source spec's callback and debounce, or the defaults when there is no source. Callers
 * can then replace only the callback before build creates a CheckBoxInteraction.
 */
package app.checkbox

class CheckBoxInteractionBuilder(
    source: CheckBoxInteractionSpec? = null,
) {
    var onChecked: ((isChecked: Boolean) -> Unit)? = source?.onChecked ?: DefaultCheckBoxInteraction.onChecked
    private var debounceTimeMs = source?.debounceTimeMs ?: DefaultCheckBoxInteraction.debounceTimeMs
    fun build(): CheckBoxInteractionSpec {
        return CheckBoxInteraction(
            customDebounceTimeMs = debounceTimeMs,
            onChecked = onChecked
        )
    }
}
