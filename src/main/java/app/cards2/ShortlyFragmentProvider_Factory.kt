/*
 * Dagger factory kept as a single object that builds a new ShortlyFragmentProvider on every get;
 * the provider takes no dependencies.
 */
package app.cards2

import app.cards2.FragmentClassProvider.ShortlyFragmentProvider

object ShortlyFragmentProvider_Factory : dagger.internal.Factory<ShortlyFragmentProvider> {
  override fun get(): ShortlyFragmentProvider = provideInstance()

  @JvmStatic
  fun create(): ShortlyFragmentProvider_Factory = this

  @JvmStatic
  fun provideInstance(): ShortlyFragmentProvider = ShortlyFragmentProvider()
}
