/*
 * A singleton whose five texts are all empty strings. ExtendedToggleAccessibilityBuilder reads it
 * field by field when it is given no source.
 */
package toggleswitch

object EmptyExtendedToggleAccessibility : ExtendedToggleAccessibility {

    /**
     * These are compile-time constants, so every getter returns the same value on each read.
     */
    private const val defaultContentDescription = ""
    private const val defaultStateOffDescription = ""
    private const val defaultStateOnDescription = ""
    private const val defaultToggleDescriptionOff = ""
    private const val defaultToggleDescriptionOn = ""

    override val contentDescription
        get() = defaultContentDescription

    override val stateOffDescription
        get() = defaultStateOffDescription

    override val stateOnDescription
        get() = defaultStateOnDescription

    override val toggleDescriptionOff: String
        get() = defaultToggleDescriptionOff

    override val toggleDescriptionOn: String
        get() = defaultToggleDescriptionOn
}
