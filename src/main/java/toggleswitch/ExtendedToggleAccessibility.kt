/*
 * Accessibility texts whose toggle description differs for the on and off states.
 */
package toggleswitch

interface ExtendedToggleAccessibility : BaseToggleAccessibility {

    val toggleDescriptionOff: String

    val toggleDescriptionOn: String
}
