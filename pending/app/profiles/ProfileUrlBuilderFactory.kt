/*
 * Dagger factory for ProfileUrlBuilder. Its get() resolves the CommonApiUrlProvider and builds a
 * new builder on every call. The static create methods let generated code build either the factory
 * or the builder directly.
 */
package app.profiles

import dagger.internal.Factory
import javax.inject.Provider
import api.CommonApiUrlProvider

class ProfileUrlBuilderFactory(private val commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>) : Factory<ProfileUrlBuilder> {
    override fun get(): ProfileUrlBuilder = createProfileUrlBuilder(commonServicesBaseUrlProvider.get())

    companion object {

        @JvmStatic
        fun create(commonServicesBaseUrlProvider: Provider<CommonApiUrlProvider>): ProfileUrlBuilderFactory = ProfileUrlBuilderFactory(commonServicesBaseUrlProvider)

        @JvmStatic
        fun createProfileUrlBuilder(commonServicesBaseUrlProvider: CommonApiUrlProvider): ProfileUrlBuilder = ProfileUrlBuilder(commonServicesBaseUrlProvider)
    }
}
