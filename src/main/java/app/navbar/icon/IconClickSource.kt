/*
 * Exposes an optional click handler; with null, the icon gets no click handling.
 */
package app.navbar.icon

interface IconClickSource {

    val onClick: (() -> Unit)?
}
