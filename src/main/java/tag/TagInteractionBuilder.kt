/*
 * Builder that copies onClick from a source or from TagInteractionDefault, lets setOnClick replace
 * it, and wraps it in a TagInteractionImpl.
 */
package tag

class TagInteractionBuilder(
    source: TagInteraction? = null,
) {
    private var onClick: (() -> Unit)? = source?.onClick() ?: TagInteractionDefault.onClick()

    fun build(): TagInteraction {
        return TagInteractionImpl(
            onClick = onClick,
        )
    }

    fun setOnClick(newOnClick: (() -> Unit)?) {
        onClick = newOnClick
    }
}
