/*
 * Contract for any type that exposes a layout as a read-only CharSequence.
 */
package ui.layout

interface LayoutProvider {
    val layout: CharSequence
}
