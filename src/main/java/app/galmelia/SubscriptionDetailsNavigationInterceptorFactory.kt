/*
 * Creates SubscriptionDetailsNavigationInterceptor instances. create stores the Provider, and each
 * get() call resolves it and builds a new interceptor through newInstance.
 */
package app.galmelia

import annotations.MethodMarker
import app.drarenex.DrareNexGateway
import javax.inject.Provider
import dagger.internal.Factory

class SubscriptionDetailsNavigationInterceptorFactory(
    private val repository: Provider<DrareNexGateway>,
) : Factory<SubscriptionDetailsNavigationInterceptor> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(repository: Provider<DrareNexGateway>): SubscriptionDetailsNavigationInterceptorFactory =
            SubscriptionDetailsNavigationInterceptorFactory(repository)

        @MethodMarker
        fun newInstance(repository: DrareNexGateway): SubscriptionDetailsNavigationInterceptor =
            SubscriptionDetailsNavigationInterceptor(repository)
    }

    override fun get(): SubscriptionDetailsNavigationInterceptor {
        return newInstance(repository.get())
    }
}
