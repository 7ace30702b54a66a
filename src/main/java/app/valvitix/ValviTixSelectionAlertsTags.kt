/*
 * Holds the tag for the selection alert's none-option-selected error item; its default equals the
 * property name.
 */
package app.valvitix

data class ValviTixSelectionAlertsTags(
    val valviTixSelectionNoneOptionSelectedErrorItem: String =
        "valviTixSelectionNoneOptionSelectedErrorItem",
)
