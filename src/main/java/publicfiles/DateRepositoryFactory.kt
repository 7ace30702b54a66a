/*
 * Builds a SharedPreferencesDateRepository for injection. get() reads a Context from the provider
 * on every call and passes it to provide, so each call constructs a new repository. create only
 * wraps the provider, and provide can be called directly when a Context is already at hand.
 */
package publicfiles

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.DateRepository.SharedPreferencesDateRepository

public class DateRepositoryFactory(
    private val contextProvider: Provider<Context>
) : Factory<SharedPreferencesDateRepository> {
    override fun get(): SharedPreferencesDateRepository = provide(contextProvider.get())

    public companion object {
        @JvmStatic
        public fun create(contextProvider: Provider<Context>): DateRepositoryFactory =
            DateRepositoryFactory(contextProvider)

        @JvmStatic
        public fun provide(context: Context): SharedPreferencesDateRepository =
            SharedPreferencesDateRepository(context)
    }
}
