/*
 * Supplies a FileStore without any inputs, so a single object serves as its own factory. Each get
 * or provideDaoFileStorage call asks StorageModule for a new DaoFileStorage and throws
 * NullPointerException if the result is null.
 */
package app.di.providers2

import annotations.MethodMarker
import app.common2.FileStore
import dagger.internal.Factory
import dagger.internal.Preconditions

public object DaoFileStorageFactory : Factory<FileStore> {
    public override fun get(): FileStore = provideDaoFileStorage()

    @JvmStatic
    @MethodMarker
    public fun create(): DaoFileStorageFactory{
        return this
    }
    @JvmStatic
    @MethodMarker
    public fun provideDaoFileStorage(): FileStore{
        return Preconditions.checkNotNull(StorageModule.provideDaoFileStorage(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
