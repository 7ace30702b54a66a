/*
 * Static setters cover the four @Inject fields of DortaRexActivity, each assigning one dependency
 * straight to the activity's lateinit property. The class holds no state of its own, and
 * @JvmStatic exposes each setter to Java callers as a static method.
 */
package com.calnono.one.pl.poland.lite.ui.feature

import app.logging3.DynatraceLogger
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.domain.session.LiteSessionManager
import injection2.Marker2

class DortaRexActivityMembersInjector : Marker2<DortaRexActivity> {
    companion object {
        @JvmStatic
        fun injectDynatraceManager(instance: DortaRexActivity, dynatraceManager: DynatraceLogger) {
            // Each setter must run before the activity reads the matching field, or Kotlin throws
            // UninitializedPropertyAccessException.
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectSessionManager(
            instance: DortaRexActivity,
            liteSessionManager: LiteSessionManager
        ) {
            instance.sessionManager = liteSessionManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: DortaRexActivity,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DortaRexActivity, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
