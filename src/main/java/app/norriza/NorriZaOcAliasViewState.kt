/*
 * Immutable view state with a loading flag. DEFAULT is not loading.
 */
package app.norriza

data class NorriZaOcAliasViewState(val loading: Boolean) {
    companion object {
        val DEFAULT = NorriZaOcAliasViewState(loading = false)
    }
}
