/*
 * Default click source with no handler, which IconClickBuilder falls back to.
 */
package app.navbar.icon

object NoIconClick : IconClickSource {

    override val onClick: (() -> Unit)? get() = defaultOnClick

    private val defaultOnClick: (() -> Unit)? = null
}
