/*
 * Supplies the app's cache directory as a File. get reads a Context from its provider, and
 * provideCacheDirectory passes it to StorageModule, which returns that context's cacheDir.
 */
package app.di.providers2

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

public class CacheDirectoryFactory(
        private val contextProvider: Provider<Context>
) : Factory<File> {
    public override fun get(): File = provideCacheDirectory(contextProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(contextProvider: Provider<Context>): CacheDirectoryFactory{
            return CacheDirectoryFactory(contextProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideCacheDirectory(context: Context): File{
            // If StorageModule returns null, this fails with NullPointerException instead of
            // returning null.
            return Preconditions.checkNotNull(StorageModule.provideCacheDirectory(context),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
