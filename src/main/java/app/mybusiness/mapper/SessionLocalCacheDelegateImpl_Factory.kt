/*
 * Dagger factory for SessionLocalCacheDelegateImpl. That class has no dependencies, so the factory
 * is a single object with no providers.
 */
package app.mybusiness.mapper

import dagger.internal.Factory

public object SessionLocalCacheDelegateImpl_Factory :
    Factory<SessionLocalCacheDelegate.SessionLocalCacheDelegateImpl> {
  /**
   * Builds a new implementation on every call; create returns this same object.
   */
  public override fun `get`(): SessionLocalCacheDelegate.SessionLocalCacheDelegateImpl = newInstance()

  @JvmStatic
  public fun create(): SessionLocalCacheDelegateImpl_Factory = SessionLocalCacheDelegateImpl_Factory

  @JvmStatic
  public fun newInstance(): SessionLocalCacheDelegate.SessionLocalCacheDelegateImpl =
      SessionLocalCacheDelegate.SessionLocalCacheDelegateImpl()
}
