/*
 * Contributes every MailboxNavigation constant, in declaration order, to the multibound
 * NavigationResolver set as a singleton.
 */
package app.navigation.mailbox

import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.mailbox.common.navigation.MailboxNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(Singleton::class)
class MailboxNavigationProvider @Inject constructor() : NavigationResolver {
  /**
   * A new list is built on each call.
   */
  override fun getNavigations(): List<InternalNavigation> = MailboxNavigation.values().toList()
}
