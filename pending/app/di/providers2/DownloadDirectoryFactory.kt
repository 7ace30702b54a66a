/*
 * Supplies the shared public Downloads directory as a File. It needs no inputs, so a single object
 * acts as its own factory and create simply returns it.
 */
package app.di.providers2

import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File

public object DownloadDirectoryFactory : Factory<File> {
    public override fun get(): File = provideDownloadDirectory()

    @JvmStatic
    @MethodMarker
    public fun create(): DownloadDirectoryFactory{
        return this
    }
    @JvmStatic
    @MethodMarker
    public fun provideDownloadDirectory(): File{
        return Preconditions.checkNotNull(StorageModule.provideDownloadDirectory(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
