/*
 * Supplies NetworkManagerImpl instances to Dagger, taking the Context from a Provider.
 */
package com.calnono.one.sanlibrary.v3.common.network

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class NetworkManagerImpl_Factory(private val context: Provider<Context>) : Factory<NetworkManagerImpl> {

    override fun get(): NetworkManagerImpl {
        // Each get call reads the provider again and builds a new NetworkManagerImpl; any reuse
        // must come from the surrounding scope.
        return newInstance(context.get())
    }

    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): NetworkManagerImpl_Factory {
            return NetworkManagerImpl_Factory(context)
        }

        @JvmStatic
        fun newInstance(context: Context): NetworkManagerImpl {
            return NetworkManagerImpl(context)
        }
    }
}
