/*
 * Factory object: get and create each build a new CoreFeatureFlagsDataSource with freshly seeded
 * defaults, and instance returns this factory.
 */
package app.featureflag.registry

import annotations.MethodMarker
import dagger.internal.Factory

object CoreFeatureFlagsDataSourceProvider : Factory<CoreFeatureFlagsDataSource> {
    override fun get(): CoreFeatureFlagsDataSource = create()

    @MethodMarker
    @JvmStatic
    fun instance(): CoreFeatureFlagsDataSourceProvider = this

    @MethodMarker
    @JvmStatic
    fun create(): CoreFeatureFlagsDataSource = CoreFeatureFlagsDataSource()
}
