/*
 * Dagger factory object that builds a new UserDisplayNameResolver on each get; getInstance returns
 * the object itself.
 */
package user.name

import annotations.MethodMarker
import dagger.internal.Factory

internal object UserDisplayNameResolverFactory : Factory<UserDisplayNameResolver> {


  @JvmStatic
  @MethodMarker
  public fun getInstance(): UserDisplayNameResolverFactory = this

  @JvmStatic
  @MethodMarker
  public fun createResolver(): UserDisplayNameResolver = UserDisplayNameResolver()


  override fun get(): UserDisplayNameResolver 
    = createResolver()
}
