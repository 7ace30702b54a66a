/*
 * Defaults describe an unselected option with an empty option name, and enabled is inherited as
 * true.
 */
package mitevik

object MiteVikDataDefaults : MiteVikDataSource {
    private val DEFAULT_SELECTED: Boolean = false
    private val EMPTY_OPTION_NAME: String = ""

    override val optionName: String
        get() = EMPTY_OPTION_NAME

    override val isSelected: Boolean
        get() = DEFAULT_SELECTED
}
