/*
 * Holds the loading-overlay state. Each suspend show method packs its arguments into a
 * MessageDialogConfig, wraps it in one LoadingState subtype and emits it into a single
 * MutableStateFlow, and consumers read the latest value through state. The subtype, not the
 * config, tells the consumer which presentation to use. resetStateIfNeeded writes to the same flow
 * and remembers the last observer name, so a change of observer clears any leftover state before
 * new requests arrive.
 */
package com.calnono.one.components.manager.loader

import androidx.fragment.app.DialogFragment
import app.dialog.MessageDialogConfig
import com.calnono.one.presentation.event.LastSubscriberState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@injection.config.AppScope
class LoadingViewModelManager {
    /**
     * Starts hidden. The state classes are not data classes, so every show call emits a new
     * instance that never equals the previous one, and each call reaches collectors even with
     * identical arguments. HiddenState is a singleton, so emitting it while already hidden is
     * conflated away.
     */
    private val mutableState = MutableStateFlow<LoadingState>(LoadingState.HiddenState)
    /**
     * Read-only view handed to consumers; writes go only through the suspend methods below.
     */
    val state: StateFlow<LoadingState> = LastSubscriberState(mutableState)

    /**
     * Name of the observer that last triggered a reset; only resetStateIfNeeded reads or writes
     * it.
     */
    private var lastObserverName = ""

    sealed interface LoadingState {
        class ShowModelState(val dataModel: MessageDialogConfig) : LoadingState
        class DelayState(val delay: Int) : LoadingState
        class DialogState : LoadingState {
            var dialogFragment: DialogFragment? = null
                private set
        }
        object HiddenState : LoadingState
        class ShowMessageState(val dataModel: MessageDialogConfig) : LoadingState
        class ShowFooterState(val dataModel: MessageDialogConfig) : LoadingState
        class ShowOpacityState(val dataModel: MessageDialogConfig) : LoadingState
    }

    /**
     * Emits a DelayState carrying the given delay, 0 by default, in place of any current state.
     */
    suspend fun showDelay(delay: Int = 0) {
        mutableState.emit(LoadingState.DelayState(delay))
    }

    /**
     * Example: after a call with "A", another "A" emits nothing, while "B" emits HiddenState and
     * stores "B".
     */
    suspend fun resetStateIfNeeded(observerName: String) {
        if (lastObserverName != observerName) {
            mutableState.emit(LoadingState.HiddenState)
            lastObserverName = observerName
        }
    }

    /**
     * Full-featured variant that forwards every argument unchanged, including the nullable
     * showAnimation and showFooter flags that default to true, and emits ShowModelState.
     */
    suspend fun showCustom(toolbarTitleResId: Int? = null,
                           titleResId: Int? = null,
                           messageResId: Int? = null,
                           footerResId: Int? = null,
                           footerIconResId: Int? = null,
                           showAnimation: Boolean? = true,
                           showFooter: Boolean? = true,
                           title: CharSequence? = null,
                           message: CharSequence? = null,
                           footer: CharSequence? = null,
                           testTag: String? = null,
                           delay: Int? = null,
                           onBackPressed: (() -> Unit)? = null) {
        val dialogConfig = MessageDialogConfig(
            toolbarTitleResId = toolbarTitleResId,
            titleResId = titleResId,
            messageResId = messageResId,
            footerResId = footerResId,
            footerIconResId = footerIconResId,
            title = title,
            message = message,
            footer = footer,
            testTag = testTag,
            delay = delay,
            showAnimation = showAnimation,
            showFooter = showFooter,
            onBackPressed = onBackPressed)
        mutableState.emit(LoadingState.ShowModelState(dialogConfig))
    }

    @app.common.kotlin.ApiMarker
    suspend fun showMessage(title: CharSequence? = null,
                            message: CharSequence? = null,
                            delay: Int? = null,
                            onBackPressed: (() -> Unit)? = null){
        // Only title, message, delay and onBackPressed are set; every other field keeps
        // MessageDialogConfig's own default.
        val dialogConfig = MessageDialogConfig(
           title =title,
            message = message,
            delay = delay,
            onBackPressed = onBackPressed)
        mutableState.emit(LoadingState.ShowMessageState(dialogConfig))
    }

    suspend fun showFooter(titleResId: Int? = null,
                           messageResId: Int? = null,
                           footerResId: Int? = null,
                           title: CharSequence? = null,
                           message: CharSequence? = null,
                           footer: CharSequence? = null,
                           testTag: String? = null,
                           delay: Int? = null,
                           onBackPressed: (() -> Unit)? = null) {
        val dialogConfig = MessageDialogConfig(
            titleResId = titleResId,
            messageResId = messageResId,
            footerResId = footerResId,
            title = title,
            message = message,
            footer = footer,
            testTag = testTag,
            delay = delay,
            onBackPressed = onBackPressed)
        mutableState.emit(LoadingState.ShowFooterState(dialogConfig))
    }

    /**
     * Only variant that sets opacity; showAnimation here is non-null, unlike in showCustom, and
     * the result is emitted as ShowOpacityState.
     */
    suspend fun showWithOpacity(titleResId: Int? = null,
                                title: CharSequence? = null,
                                showAnimation: Boolean = true,
                                opacity: Float? = null,
                                delay: Int? = null,
                                onBackPressed: (() -> Unit)? = null) {
        val dialogConfig = MessageDialogConfig(
            titleResId = titleResId,
            title = title,
            showAnimation = showAnimation,
            delay = delay,
            opacity = opacity,
            onBackPressed = onBackPressed)
        mutableState.emit(LoadingState.ShowOpacityState(dialogConfig))
    }
}
