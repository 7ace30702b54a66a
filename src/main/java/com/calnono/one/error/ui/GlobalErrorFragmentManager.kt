/*
 * Connects the app-wide error event stream to a fragment's view. While the view lifecycle is at
 * least STARTED, each emitted event goes to the error handler together with its own callbacks, and
 * then the loading manager's showDelay is called.
 */
package com.calnono.one.error.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.safeHandle
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * GlobalErrorFragmentManager
 * @property globalErrorManager GlobalErrorManager
 */
@Singleton
class GlobalErrorFragmentManager @Inject constructor(
    private val globalErrorManager: GlobalErrorManager,
    private val globalErrorHandler: ErrorHandler,
    private val loadingViewModelManager: LoadingViewModelManager
) {
    /**
     * Subscribe In Lifecycle
     *
     * @param fragment Fragment
     */
    fun subscribeInLifecycle(fragment: Fragment) {
        // viewLifecycleOwner throws if the fragment has no view, so call this from onViewCreated
        // or later. Collection pauses on STOP, resumes on START and is cancelled when the view is
        // destroyed, so each new view needs a fresh call.
        globalErrorManager.event
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
            .onEach {
                // The event is unpacked field by field, so its own callbacks decide what happens
                // on generic, unauthorized or network-unavailable errors and on dismissal.
                globalErrorHandler.safeHandle(fragment,
                    error = it.globalErrorType,
                    onGenericError = it.onGenericError,
                    onUnauthorized = it.onUnauthorized,
                    onNetworkUnavailable = it.onNetworkUnavailable,
                    dismissAction = it.dismissAction)
                // This runs after the handler returns, for every event whatever its error type.
                loadingViewModelManager.showDelay()
            }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
