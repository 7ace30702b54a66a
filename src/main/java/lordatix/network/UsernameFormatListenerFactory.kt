/*
 * Dagger factory object; every get call builds a new NoOpUsernameFormatListener, and create
 * returns this same object.
 */
package lordatix.network

import dagger.internal.Factory

public object UsernameFormatListenerFactory : Factory<NoOpUsernameFormatListener> {
  override fun `get`(): NoOpUsernameFormatListener = provideUsernameFormatListener()

  @JvmStatic
  public fun create(): UsernameFormatListenerFactory = this

  @JvmStatic
  public fun provideUsernameFormatListener(): NoOpUsernameFormatListener =
      NoOpUsernameFormatListener()
}
