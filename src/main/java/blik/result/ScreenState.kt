/*
 * Five singleton screen states. The interface is sealed, so a when over them needs no else branch.
 */
package blik.result

sealed interface ScreenState {
    object Loading : ScreenState
    object Idle : ScreenState
    object Ready : ScreenState
    object Empty : ScreenState
    object Initial : ScreenState
}
