/*
 * Supplies PolandWebViewNavigationHandler instances for injection. create wraps a Context
 * provider, and each get call resolves a Context and passes it to newInstance.
 */
package app.webview.navigation2

import javax.inject.Provider
import dagger.internal.Factory
import android.content.Context
import kotlin.jvm.JvmStatic

internal class PolandWebViewNavigationHandlerFactory(
    private val context: Provider<Context>
) : Factory<PolandWebViewNavigationHandler> {

    /**
     * context.get() runs on every call, so the Context is fetched when a handler is requested, not
     * when the factory is created.
     */
    override fun get(): PolandWebViewNavigationHandler {
        return newInstance(
            context = context.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): PolandWebViewNavigationHandlerFactory {
            return PolandWebViewNavigationHandlerFactory(
                context = context
            )
        }

        @JvmStatic
        fun newInstance(context: Context): PolandWebViewNavigationHandler {
            return PolandWebViewNavigationHandler(
                appContext = context
            )
        }
    }
}
