/*
 * Screen state for renaming an alias: input text, update-button enablement and loading. empty
 * starts with blank input and both flags off.
 */
package app.blik.alias3

data class RenameBlikOcAliasViewState(
    val nameInputValue: String,
    val updateButtonActive: Boolean,
    val loading: Boolean
) {
    companion object {
        val empty = RenameBlikOcAliasViewState(
            nameInputValue = "",
            updateButtonActive = false,
            loading = false
        )
    }
}
