/*
 * Accessibility texts with one toggle description, shown the same way in both states.
 */
package toggleswitch

interface ToggleAccessibility : BaseToggleAccessibility {
    val toggleDescription: String
}
