/*
 * Lists the closed set of navigation outcomes a screen can emit, so a when over NavigationEvent
 * can be exhaustive without else.
 */
package app.navigation29

import com.calnono.one.domain.error.GlobalErrorType

sealed class NavigationEvent {
    object ShowLoading : NavigationEvent()
    object Dismiss : NavigationEvent()
    object NavigateHome : NavigationEvent()
    object ShowSuccess : NavigationEvent()
    data class NavigateToNumberRemovalConfirmation(val accountNumber: String) : NavigationEvent()
    data class ShowError(val error: GlobalErrorType) : NavigationEvent()
}
