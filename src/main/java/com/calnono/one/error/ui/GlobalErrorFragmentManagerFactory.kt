/*
 * Builds GlobalErrorFragmentManager by implementing dagger's Factory. It holds one Provider per
 * constructor argument. On each get it pulls a value from every provider and passes them to the
 * constructor. create only wraps the providers, while newInstance builds from values already at
 * hand.
 */
package com.calnono.one.error.ui

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import dagger.internal.Factory
import javax.inject.Provider

class GlobalErrorFragmentManagerFactory(
    private val globalErrorManager: Provider<GlobalErrorManager>,
    private val globalErrorHandler: Provider<ErrorHandler>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>
) : Factory<GlobalErrorFragmentManager> {

    override fun get(): GlobalErrorFragmentManager {
        // The providers are asked again on every call, in constructor order. This factory keeps no
        // instance itself.
        return newInstance(globalErrorManager.get(), globalErrorHandler.get(), loadingViewModelManager.get())
    }

    companion object {
        @JvmStatic
        fun create(
            globalErrorManager: Provider<GlobalErrorManager>,
            globalErrorHandler: Provider<ErrorHandler>,
            loadingViewModelManager: Provider<LoadingViewModelManager>
        ): GlobalErrorFragmentManagerFactory {
            // Nothing is resolved here; the providers are stored and read only when get is called.
            return GlobalErrorFragmentManagerFactory(globalErrorManager, globalErrorHandler, loadingViewModelManager)
        }

        @JvmStatic
        fun newInstance(
            globalErrorManager: GlobalErrorManager,
            globalErrorHandler: ErrorHandler,
            loadingViewModelManager: LoadingViewModelManager
        ): GlobalErrorFragmentManager {
            // Arguments must follow constructor order: the error event source, then the handler,
            // then the loading manager.
            return GlobalErrorFragmentManager(globalErrorManager, globalErrorHandler, loadingViewModelManager)
        }
    }
}
