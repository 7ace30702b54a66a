/*
 * Supplies AccessTypeRepository instances to dependency injection: create stores a provider of the
 * data source, and get resolves it and hands it to newInstance.
 */
package access.type

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

internal class AccessTypeRepositoryFactory(
    private val accessTypeDataSource: Provider<AccessTypeDataSource>
) : Factory<AccessTypeRepository> {
    /**
     * A new repository is built on each call; whether the data source is shared depends on the
     * provider.
     */
    override fun get(): AccessTypeRepository = newInstance(accessTypeDataSource.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(accessTypeDataSource: Provider<AccessTypeDataSource>): AccessTypeRepositoryFactory =
            AccessTypeRepositoryFactory(accessTypeDataSource)

        @JvmStatic
        @MethodMarker
        fun newInstance(accessTypeDataSource: AccessTypeDataSource) =
            AccessTypeRepository(accessTypeDataSource)
    }
}
