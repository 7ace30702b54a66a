/*
 * Dagger factory object; every get call builds a new PassThroughInterceptor, and create returns
 * this same object.
 */
package lordatix.network

import dagger.internal.Factory

public object PassThroughInterceptorFactory : Factory<PassThroughInterceptor> {
  override fun `get`(): PassThroughInterceptor = providePassThroughInterceptor()

  @JvmStatic
  public fun create(): PassThroughInterceptorFactory = this

  @JvmStatic
  public fun providePassThroughInterceptor(): PassThroughInterceptor =
      PassThroughInterceptor()
}
