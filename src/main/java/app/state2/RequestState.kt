/*
 * Marks a request as in progress, succeeded or failed; each state is a singleton with no payload.
 */
package app.state2

sealed interface RequestState {
    data object InProgress : RequestState
    data object Success : RequestState
    data object Failure : RequestState
}
