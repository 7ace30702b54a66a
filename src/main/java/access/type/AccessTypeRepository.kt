/*
 * Serves as the app-scoped access type store by passing set, get and remove straight to
 * AccessTypeDataSource, with no caching or checks of its own.
 */
package access.type

import app.access2.AccessTypeStore
import injection.config.AppScope
import com.calnono.one.domain.type.access.AccessType
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
internal class AccessTypeRepository(
    private val accessTypeDataSource: AccessTypeDataSource
) : AccessTypeStore {

    override fun setAccessType(accessType: AccessType) =
        accessTypeDataSource.saveAccessType(accessType)

    override fun get(): AccessType? = accessTypeDataSource.getAccessType()

    /**
     * The block body drops the data source's result, so remove returns Unit.
     */
    override fun remove() {
        accessTypeDataSource.clearAccessType()
    }
}
