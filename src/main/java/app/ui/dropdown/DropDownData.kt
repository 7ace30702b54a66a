package app.ui.dropdown

/**
 * Key-value pair of a drop-down entry
 */
public data class DropDownData<T>(
    val key: String?,
    val value: T?
) {
}
