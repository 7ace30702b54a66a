/*
 * Dagger factory that builds a ConnectivityObserver from a provided Context and CoreEventBus.
 */
package network.connectivity

import android.content.Context
import annotations.MethodMarker
import com.calnono.one.presentation.event.CoreEventBus
import dagger.internal.Factory
import javax.inject.Provider

class ConnectivityObserverFactory(
    private val contextProvider: Provider<Context>,
    private val eventBusProvider: Provider<CoreEventBus>,
) :
    Factory<ConnectivityObserver> {
    override fun get(): ConnectivityObserver {
        // Reads both providers on every get call and builds a fresh observer. This factory keeps
        // no instance between calls.
        return provideConnectivityObserver(contextProvider.get(), eventBusProvider.get())
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            context: Provider<Context>,
            coreEventBus: Provider<CoreEventBus>,
        ): ConnectivityObserverFactory {
            return ConnectivityObserverFactory(context, coreEventBus)
        }

        @MethodMarker
        fun provideConnectivityObserver(
            context: Context,
            coreEventBus: CoreEventBus,
        ): ConnectivityObserver {
            // Builds the observer directly from plain values. get also goes through this path.
            return ConnectivityObserver(context, coreEventBus)
        }
    }
}
