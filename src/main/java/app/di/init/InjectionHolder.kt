/*
 * Builds the app's dependency graph at startup: initialize registers a core module with the shared
 * core context, then builds the UI component from that core component and stores it.
 * getUiComponent requires initialize to have run first, and isInitialized reports this.
 */
package app.di.init

import android.content.Context
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration as ServiceConfiguration
import app.di.demo.DemoComponent
import app.di.demo.DemoComponentApi
import app.di6.FeatureModule
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.component.CoreComponent
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import timber.log.Timber

object InjectionHolder {

    private var uiComponent: DemoComponentApi? = null

    @JvmStatic
    private fun createComponent(uiModule: FeatureModule, coreComponent: CoreComponent) {
        uiComponent = DemoComponent.newBuilder()
            .module(uiModule)
            .coreComponent(coreComponent)
            .build()

        Timber.d("create: instance: $this")

        ping()
    }

    @JvmStatic
    fun ping() {
    }

    @JvmStatic
    fun getUiComponent(): DemoComponentApi {
        Timber.d("getUiComponent: instance: $this")
        // Throws NullPointerException when initialize has not yet built the component.
        return uiComponent!!
    }

    fun initialize(context: Context, config: ServiceConfiguration?) {
        val throwableListener = ThrowableCapture()
        val threadFactory = SafeThreadFactory(throwableListener)
        // The core context must be created first, because the feature component below is built
        // from the core component it exposes.
        InjectionCoreContext.create(
            CoreModule(
                context.applicationContext,
                InteractionConfig(config),
                threadFactory,
            ),
        )
        createComponent(
            FeatureModule(context.applicationContext),
            InjectionCoreContext.getCoreComponent(),
        )
        Timber.d("Injection graph created.")
    }

    fun isInitialized(): Boolean =
        uiComponent != null
}

/**
 * Receives failures reported through the thread factory's listener and keeps only the most recent
 * one.
 */
private class ThrowableCapture : ThrowableListener {

    private var lastThrowable: Throwable? = null

    override fun handle(throwable: Throwable) {
        handle(throwable, false)
    }

    override fun handle(throwable: Throwable, withExit: Boolean) {
        // Overwrites any earlier throwable; withExit is ignored, so no exit happens here.
        lastThrowable = throwable
    }

    override fun getInternalThrowableInfo(): Throwable? =
        lastThrowable
}
