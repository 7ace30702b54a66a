/*
 * A singleton with all four texts empty, used by ToggleAccessibilityBuilder as the per-field
 * fallback when its source is null.
 */
package toggleswitch

object EmptyToggleAccessibility : ToggleAccessibility {

    private const val defaultContentDescription = ""
    private const val defaultStateOffDescription = ""
    private const val defaultStateOnDescription = ""
    private const val defaultToggleDescription = ""

    override val contentDescription
        get() = defaultContentDescription

    override val stateOffDescription
        get() = defaultStateOffDescription

    override val stateOnDescription
        get() = defaultStateOnDescription

    override val toggleDescription
        get() = defaultToggleDescription
}
