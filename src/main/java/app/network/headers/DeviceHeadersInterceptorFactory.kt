/*
 * Dagger factory that builds a new DeviceHeadersInterceptor on each get(), taking the Context from
 * its provider at that moment.
 */
package app.network.headers

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class DeviceHeadersInterceptorFactory(
    private val context: Provider<Context>
) : Factory<DeviceHeadersInterceptor> {

    override fun get(): DeviceHeadersInterceptor {
        return newInstance(context.get())
    }

    companion object {
        /**
         * Only stores the provider; no Context is resolved until get() runs.
         */
        @JvmStatic
        fun create(context: Provider<Context>): DeviceHeadersInterceptorFactory {
            return DeviceHeadersInterceptorFactory(
                context
            )
        }

        @JvmStatic
        fun newInstance(context: Context): DeviceHeadersInterceptor {
            return DeviceHeadersInterceptor(context)
        }
    }
}
