/*
 * Converts a NotificationErrorType into a ViewState. The when expression has no else branch, so
 * adding a new error type forces a new branch here before the code compiles.
 */
package app.navigation11

import notification.error.NotificationErrorType
import app.ui.state.ViewState

internal fun NotificationErrorType.toCfModel() =
  when (this) {
    NotificationErrorType.UnknownError -> ViewState.Loaded
    NotificationErrorType.InvalidRequest -> ViewState.Empty
    NotificationErrorType.ServerError -> ViewState.Failed
  }
