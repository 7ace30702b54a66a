/*
 * Collects interaction settings, seeded from an optional source component or else from
 * NoRadioButtonInteraction's defaults, and turns them into a RadioButtonInteraction through build.
 */
package radiobutton

class CardUpdate internal constructor(source: ScreenSharingComponent? = null) {

    internal var customDebounceTimeMs: Long =
        source?.customDebounceTimeMs ?: NoRadioButtonInteraction.customDebounceTimeMs

    internal var onLinkClicked: () -> Unit = source?.onLinkClicked ?: NoRadioButtonInteraction.onLinkClicked

    internal var onSelected: ((Boolean) -> Unit)? = source?.onSelected ?: NoRadioButtonInteraction.onSelected

    /**
     * Each call makes a fresh object, so later setter calls leave components that were already
     * built unchanged.
     */
    internal fun build(): ScreenSharingComponent {
        return RadioButtonInteraction(
            customDebounceTimeMs = customDebounceTimeMs,
            onLinkClicked = onLinkClicked,
            onSelected = onSelected
        )
    }

    fun setOnSelected(onSelected: ((Boolean) -> Unit)?) {
        this.onSelected = onSelected
    }
}
