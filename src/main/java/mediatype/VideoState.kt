/*
 * States a video moves through during setup: loading, ready or error.
 */
package mediatype

sealed interface VideoState {
    object ReadyState : VideoState
    object LoadingState : VideoState
    object ErrorState : VideoState
}
