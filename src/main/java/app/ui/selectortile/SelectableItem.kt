package app.ui.selectortile

/**
 * Component that represents a possible selected item
 */
sealed interface SelectableItem {
    /**
     * The interface is sealed, so a when over these two objects can be exhaustive.
     */
    data object RadioButton : SelectableItem
    data object CheckBox : SelectableItem
}
