/*
 * Interaction fallback with no click callback that inherits the interface's debounce and close
 * defaults.
 */
package accordion

public object AccordionInteractionDefault : AccordionInteraction {
    override val onClick: (() -> Unit)? = null
}
