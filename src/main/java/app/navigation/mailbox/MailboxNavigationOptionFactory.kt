/*
 * Dagger factory that builds a new MailboxNavigationOption on each get, resolving the
 * AvailabilityProvider from its Provider at that time.
 */
package app.navigation.mailbox

import app.availability2.AvailabilityProvider
import dagger.internal.Factory
import javax.inject.Provider

class MailboxNavigationOptionFactory(private val mailboxDisputesRepository: Provider<AvailabilityProvider>) : Factory<MailboxNavigationOption> {

  override fun get(): MailboxNavigationOption = provideOption(
    mailboxDisputesRepository = mailboxDisputesRepository.get()
  )

  companion object {
    @JvmStatic
    fun createFactory(mailboxDisputesRepository: Provider<AvailabilityProvider>) =
      MailboxNavigationOptionFactory(mailboxDisputesRepository)

    // Builds the option from a provider already in hand; get goes through this same path.
    @JvmStatic
    fun provideOption(mailboxDisputesRepository: AvailabilityProvider) =
      MailboxNavigationOption(mailboxDisputesRepository)
  }
}
