/*
 * Creates TellaNexRepositoryImpl for dependency injection. create wraps the TellaNexDataSource
 * provider without resolving it, and get resolves it on each call and passes it to newInstance,
 * returning a new repository every time.
 */
package tellanex

import dagger.internal.Factory
import javax.inject.Provider

public class TellaNexRepositoryImpl_Factory(
  private val tellaNexDataSource: Provider<TellaNexDataSource>,
) : Factory<TellaNexRepositoryImpl> {
  public override fun `get`(): TellaNexRepositoryImpl =
      newInstance(tellaNexDataSource.get())

  public companion object {
    @JvmStatic
    public fun create(tellaNexDataSource: Provider<TellaNexDataSource>):
        TellaNexRepositoryImpl_Factory = TellaNexRepositoryImpl_Factory(tellaNexDataSource)

    @JvmStatic
    public fun newInstance(tellaNexDataSource: TellaNexDataSource): TellaNexRepositoryImpl
        = TellaNexRepositoryImpl(tellaNexDataSource)
  }
}
