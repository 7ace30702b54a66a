/*
 * Models a screen state as loading, empty, or an error with an optional message.
 */
package app.teltemex

sealed interface TelteMexState{
    object TelteMexLoading : TelteMexState

    object TelteMexEmpty : TelteMexState

    data class TelteMexError(
        val errorMessage: String? = null
    ) : TelteMexState
}
