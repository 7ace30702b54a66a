package radiobutton

/**
 * Builds the radio button's interaction (a [RadioButtonInteraction]); each value comes from
 * [source], or from [NoRadioButtonInteraction] when there is none.
 */
class RadioButtonInteractionBuilder(source: ScreenSharingComponent? = null) {
    private val customDebounceTimeMs: Long =
        source?.customDebounceTimeMs ?: NoRadioButtonInteraction.customDebounceTimeMs
    private val onLinkClicked: () -> Unit = source?.onLinkClicked ?: NoRadioButtonInteraction.onLinkClicked
    private var onSelected: ((Boolean) -> Unit)? = source?.onSelected ?: NoRadioButtonInteraction.onSelected

    fun setOnSelected(onSelected: (Boolean) -> Unit) {
        this.onSelected = onSelected
    }

    fun build(): ScreenSharingComponent = RadioButtonInteraction(customDebounceTimeMs, onLinkClicked, onSelected)
}
