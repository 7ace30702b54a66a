/*
 * Dagger-style factory that builds a NotificationsSummaryUrl from a CommonApiUrlProvider wrapped
 * in a Provider. get() resolves that Provider and passes the result to the static
 * provideSummaryUrl, so every call constructs a new instance.
 */
package app.notifications2

import api.CommonApiUrlProvider
import javax.inject.Provider
import dagger.internal.Factory

class NotificationsSummaryUrlFactory(
    private val commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>
): Factory<NotificationsSummaryUrl> {

    /**
     * The wrapped provider is resolved here on each call rather than in the constructor.
     */
    override fun get(): NotificationsSummaryUrl {
        return provideSummaryUrl(commonServicesBaseUrlProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>): NotificationsSummaryUrlFactory =
            NotificationsSummaryUrlFactory(commonServicesBaseUrlProvider)

        /**
         * Static entry point that builds the URL object directly from an already resolved
         * provider.
         */
        @JvmStatic
        fun provideSummaryUrl(commonServicesBaseUrlProvider: CommonApiUrlProvider): NotificationsSummaryUrl =
            NotificationsSummaryUrl(commonServicesBaseUrlProvider)
    }
}
