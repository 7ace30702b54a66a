/*
 * Supplies the interface's default icons, since it overrides none of its getters.
 */
package radiobutton

internal object DefaultRadioButtonIcons : RadioButtonIcons
