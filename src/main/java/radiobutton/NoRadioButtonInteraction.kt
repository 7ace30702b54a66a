/*
 * Fallback component that keeps the interface defaults and supplies no selection callback at all.
 */
package radiobutton

object NoRadioButtonInteraction : ScreenSharingComponent {

    override val onSelected: ((isSelected: Boolean) -> Unit)?
        get() = defaultOnSelected

    private val defaultOnSelected: ((isSelected: Boolean) -> Unit)? = null
}
