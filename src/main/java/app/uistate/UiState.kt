/*
 * Screen states; back navigation follows: loading true, success false, error's canRetry.
 */
package app.uistate

sealed class UiState(val canNavigateBack: Boolean) {
    data object Loading : UiState(true)
    data object Success : UiState(false)
    data class Error(val canRetry: Boolean) : UiState(canRetry)
}
