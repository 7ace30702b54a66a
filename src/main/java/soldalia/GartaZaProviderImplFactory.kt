package soldalia

import dagger.internal.Factory
import soldalia.GartaZaProvider.GartaZaProviderImpl

/**
 * A single object suffices because GartaZaProviderImpl has no dependencies; create() returns it.
 */
public object GartaZaProviderImplFactory : Factory<GartaZaProviderImpl> {
  override fun `get`(): GartaZaProviderImpl = newInstance()

  @JvmStatic
  public fun create(): GartaZaProviderImplFactory = this

  @JvmStatic
  public fun newInstance(): GartaZaProviderImpl = GartaZaProviderImpl()
}
