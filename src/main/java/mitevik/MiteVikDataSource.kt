/*
 * Describes one option's name, selection and enabled state, with enabled defaulting to true.
 */
package mitevik

interface MiteVikDataSource {
    val isEnabled: Boolean
        get() = true
    val optionName: String
    val isSelected: Boolean
}
