package norvivan.holder

import dagger.internal.Factory

/**
 * A singleton object, but each get() still returns a new, empty holder.
 */
object NorviVanHolderFactory : Factory<NorviVanHolder> {
  override fun `get`(): NorviVanHolder = newHolder()

  @JvmStatic
  public fun create(): NorviVanHolderFactory = this

  @JvmStatic
  public fun newHolder(): NorviVanHolder = NorviVanHolder()
}
