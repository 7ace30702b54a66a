/*
 * Immutable UI state for the delete-alias screen: four texts plus a loading flag.
 */
package blik.deletealias

internal data class DeleteBlikOcAliasViewState(
    val toolbarTitle: CharSequence,
    val headerText: CharSequence,
    val checkBoxText: CharSequence,
    val aliasDeletedMessageText: CharSequence,
    val loading: Boolean
) {
    companion object {
        /**
         * Blank texts with loading off, usable before real content arrives.
         */
        val empty: DeleteBlikOcAliasViewState = DeleteBlikOcAliasViewState(
            toolbarTitle = "",
            headerText = "",
            checkBoxText = "",
            aliasDeletedMessageText = "",
            loading = false
        )
    }
}
