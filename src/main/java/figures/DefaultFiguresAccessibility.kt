/*
 * Fallback accessibility: no content description, and both flags keep their true defaults.
 */
package figures

object DefaultFiguresAccessibility : FiguresAccessibility {
    override val contentDescription: String? = null
}
