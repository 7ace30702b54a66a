/*
 * Dagger Factory that creates ValsarexLauncher instances from seven Providers. get() pulls one
 * value from each provider in constructor order and passes them to createInstance, which calls the
 * constructor directly. newInstance only wraps the providers into a factory. The factory keeps no
 * launcher, so each get() returns a new instance with its own initialized flag; launch()
 * initialization therefore runs once per instance, not once per process.
 */
package valsarex

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.kids.KidsAppLocalDataSource
import app.valsarex.access.AccessCallbacks
import app.valsarex.payment.PaymentCallbackHolder
import app.resources5.LocalizedStrings
import app.secure.storage.ValsarexSecureStorage
import environment.source.EnvironmentSource

class ValsarexLauncherFactory(
    private val context: Provider<Context>,
    private val storage: Provider<ValsarexSecureStorage>,
    private val hostProvider: Provider<EnvironmentSource>,
    private val valsarexPaymentCallback: Provider<PaymentCallbackHolder>,
    private val valsaRexAccessCallbacks: Provider<AccessCallbacks>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val isKidsAppLocalDataSource: Provider<KidsAppLocalDataSource>
) : Factory<ValsarexLauncher> {
    /**
     * Calls each Provider.get() once per call, so a provider that does not cache supplies fresh
     * dependencies to every launcher.
     */
    override fun get(): ValsarexLauncher {
        return createInstance(
            context.get(),
            storage.get(),
            hostProvider.get(),
            valsarexPaymentCallback.get(),
            valsaRexAccessCallbacks.get(),
            stringLoader.get(),
            isKidsAppLocalDataSource.get()
        )
    }

    companion object {
        /**
         * Builds a factory from the providers without resolving any of them; their values are
         * fetched later, in get().
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            context: Provider<Context>,
            storage: Provider<ValsarexSecureStorage>,
            hostProvider: Provider<EnvironmentSource>,
            valsarexPaymentCallback: Provider<PaymentCallbackHolder>,
            valsaRexAccessCallbacks: Provider<AccessCallbacks>,
            stringLoader: Provider<LocalizedStrings>,
            isKidsAppLocalDataSource: Provider<KidsAppLocalDataSource>,
        ): ValsarexLauncherFactory {
            return ValsarexLauncherFactory(
                context,
                storage,
                hostProvider,
                valsarexPaymentCallback,
                valsaRexAccessCallbacks,
                stringLoader,
                isKidsAppLocalDataSource
            )
        }

        /**
         * Builds the launcher from already resolved values. get() routes through here, so both
         * paths share the same argument order.
         */
        @JvmStatic
        @MethodMarker
        fun createInstance(
            context: Context,
            storage: ValsarexSecureStorage,
            hostProvider: EnvironmentSource,
            valsarexPaymentCallback: PaymentCallbackHolder,
            valsaRexAccessCallbacks: AccessCallbacks,
            stringLoader: LocalizedStrings,
            isKidsAppLocalDataSource: KidsAppLocalDataSource
        ): ValsarexLauncher {
            return ValsarexLauncher(
                context,
                storage,
                hostProvider,
                valsarexPaymentCallback,
                valsaRexAccessCallbacks,
                stringLoader,
                isKidsAppLocalDataSource
            )
        }
    }
}
