/*
 * Implementers must supply onSelected; the others default to 450 ms and a no-op.
 */
package radiobutton

interface ScreenSharingComponent {

    val customDebounceTimeMs: Long
        get() = 450L

    val onLinkClicked: () -> Unit
        get() = {}

    val onSelected: ((isSelected: Boolean) -> Unit)?
}
