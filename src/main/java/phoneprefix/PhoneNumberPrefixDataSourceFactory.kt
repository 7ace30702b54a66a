/*
 * Supplies PhoneNumberPrefixDataSource for dependency injection. get resolves the config
 * repository from the provider on each call and passes it to provide, which wraps it in a new data
 * source.
 */
package phoneprefix

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class PhoneNumberPrefixDataSourceFactory(
    private val dataSourceProvider: Provider<PhoneNumberPrefixConfigRepository>
) : Factory<PhoneNumberPrefixDataSource> {

    override fun get(): PhoneNumberPrefixDataSource =
        provide(dataSourceProvider.get())

    companion object {

        // create only stores the provider; the repository is resolved later, in get.
        @JvmStatic
        @MethodMarker
        fun create(
            dataSourceProvider: Provider<PhoneNumberPrefixConfigRepository>
        ): PhoneNumberPrefixDataSourceFactory = PhoneNumberPrefixDataSourceFactory(dataSourceProvider)

        @JvmStatic
        @MethodMarker
        fun provide(
            dataSource: PhoneNumberPrefixConfigRepository
        ): PhoneNumberPrefixDataSource = PhoneNumberPrefixDataSource(dataSource)
    }
}
