/*
 * Dagger factory singleton. get and provideMapper each build a new LorroRenNavigationMapper, and
 * create returns the object itself.
 */
package lorroren.navigation

import dagger.internal.Factory

object LorroRenNavigationMapperFactory : Factory<LorroRenNavigationMapper> {
  override fun get(): LorroRenNavigationMapper {
    return provideMapper()
  }

  @JvmStatic
  fun create(): LorroRenNavigationMapperFactory {
    return this
  }

  @JvmStatic
  fun provideMapper(): LorroRenNavigationMapper {
    return LorroRenNavigationMapper()
  }
}
