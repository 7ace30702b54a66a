/*
 * Sealed root of all presentation messages, which are also view-model states.
 */
package factory.chat

import mvp.ViewModelState

sealed interface PresentationMessage : ViewModelState
