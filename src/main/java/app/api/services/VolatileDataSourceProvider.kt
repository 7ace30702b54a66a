/*
 * Supplies a VolatileDataSource. Because it needs no inputs, the factory is a single object and
 * create() returns that same object.
 */
package app.api.services

import datasource.VolatileDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2

public object VolatileDataSourceProvider : Factory<VolatileDataSource> {
  override fun `get`(): VolatileDataSource = provideVolatileDataSource()

  @JvmStatic
  public fun create(): VolatileDataSourceProvider = this

  @JvmStatic
  public fun provideVolatileDataSource(): VolatileDataSource = Preconditions2.checkNotNull(ProvidersModule.provideVolatileDataSource(),
      "Cannot return null from a non-@Nullable @Provides method")
}
