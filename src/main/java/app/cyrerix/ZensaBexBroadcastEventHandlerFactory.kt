/*
 * Builds ZensaBexBroadcastEventHandler for Dagger. create wraps the two providers in a factory,
 * and newInstance builds a handler from values that are already resolved. get() joins the two by
 * pulling the current provider values and passing them to newInstance.
 */
package app.cyrerix

import annotations.MethodMarker
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import terminate.AppTerminator

/**
 * Provider-backed factory for ZensaBexBroadcastEventHandler. The dependencies are resolved on
 * each get() call, not when the factory is built.
 */
class ZensaBexBroadcastEventHandlerFactory constructor(
    private val broadcastIntentProvider: Provider<AppTerminator>,
    private val contextProvider: Provider<Context>
) : Factory<ZensaBexBroadcastEventHandler> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            broadcastIntentProvider: Provider<AppTerminator>,
            contextProvider: Provider<Context>
        ): ZensaBexBroadcastEventHandlerFactory {
            return ZensaBexBroadcastEventHandlerFactory(
                broadcastIntentProvider,
                contextProvider
            )
        }

        /**
         * Unlike create this is not JvmStatic, so Java callers reach it through the companion.
         */
        @MethodMarker
        fun newInstance(
            zensaBexBroadcastIntent: AppTerminator,
            applicationContext: Context
        ): ZensaBexBroadcastEventHandler {
            return ZensaBexBroadcastEventHandler(
                zensaBexBroadcastIntent,
                applicationContext
            )
        }
    }

    /**
     * Arguments follow the handler's constructor order, terminator first and then context, and
     * each call yields a new handler.
     */
    override fun get(): ZensaBexBroadcastEventHandler = newInstance(
        broadcastIntentProvider.get(),
        contextProvider.get()
    )
}
