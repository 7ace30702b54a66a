/*
 * Supplies a PfmDatabaseHelper by reading a Context from its provider on each get and handing it
 * to StorageModule.provideAppHelper. That method builds the helper from the context with null as
 * its second argument.
 */
package app.di.providers2

import android.content.Context
import annotations.MethodMarker
import app.database.PfmDatabaseHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AppHelperFactory(
        private val contextProvider: Provider<Context>
) : Factory<PfmDatabaseHelper> {
    public override fun get(): PfmDatabaseHelper = provideAppHelper(contextProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(contextProvider: Provider<Context>): AppHelperFactory{
            return AppHelperFactory(contextProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideAppHelper(context: Context): PfmDatabaseHelper{
            // A null helper throws NullPointerException with this message.
            return Preconditions.checkNotNull(StorageModule.provideAppHelper(context),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
