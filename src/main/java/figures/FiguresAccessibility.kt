/*
 * Accessibility settings where implementers supply only the description; both flags default to
 * true.
 */
package figures

interface FiguresAccessibility {
    val contentDescription: String?

    val isFontScaling: Boolean
        get() = true

    val isImportantForAccessibility: Boolean
        get() = true
}
