/*
 * Describes a button with an id, an optional title and an optional action.
 */
package app.lanvodex

data class RtoButton(
    val id: String,
    val title: String?,
    val action: StringLoader?
)
