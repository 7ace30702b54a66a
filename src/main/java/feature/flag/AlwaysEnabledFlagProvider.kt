/*
 * Dagger factory singleton; each get call builds a new AlwaysEnabledFlag and never caches one.
 */
package feature.flag

internal object AlwaysEnabledFlagProvider : dagger.internal.Factory<AlwaysEnabledFlag> {
  @JvmStatic internal fun getInstance(): AlwaysEnabledFlagProvider = this

  @JvmStatic internal fun createFlag(): AlwaysEnabledFlag = AlwaysEnabledFlag()

  override fun get(): AlwaysEnabledFlag = createFlag()
}
