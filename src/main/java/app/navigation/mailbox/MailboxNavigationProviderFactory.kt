/*
 * Stateless Dagger factory object that creates a new MailboxNavigationProvider on every get, with
 * no dependencies.
 */
package app.navigation.mailbox

import dagger.internal.Factory

object MailboxNavigationProviderFactory : Factory<MailboxNavigationProvider> {

  @JvmStatic
  fun getInstance() = this

  override fun get(): MailboxNavigationProvider = createProvider()

  @JvmStatic
  fun createProvider() = MailboxNavigationProvider()
}
