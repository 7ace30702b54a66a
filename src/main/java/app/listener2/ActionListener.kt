/*
 * Callback pair for a primary and a secondary action.
 */
package app.listener2

interface ActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
