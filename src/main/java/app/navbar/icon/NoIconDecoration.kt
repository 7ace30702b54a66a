/*
 * Default decoration with the label hidden. styleType and type throw IllegalStateException when
 * read, so only isLabelVisible is usable, which is the only part IconDecorationBuilder reads.
 */
package app.navbar.icon

internal object NoIconDecoration : IconDecorationSource {

    override val isLabelVisible: Boolean get() = defaultLabelVisible

    override val styleType: IconStyleType
        get() = throw IllegalStateException(
            "Hidden."
        )

    override val type: NavBarItem
        get() = throw IllegalStateException(
            "Hidden."
        )

    private val defaultLabelVisible: Boolean = false
}
