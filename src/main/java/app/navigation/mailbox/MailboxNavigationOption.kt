/*
 * Turns mailbox navigations into NavigationOption entries for the multibound set of option
 * resolvers. It takes the availability type from the injected AvailabilityProvider and keeps the
 * given navigation and navigationData unchanged.
 */
package app.navigation.mailbox

import app.availability2.AvailabilityProvider
import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mailbox.common.navigation.MailboxNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesMultibinding(Singleton::class)
class MailboxNavigationOption @Inject constructor(
  private val mailboxDisputesRepository: AvailabilityProvider
) : NavigationOptionResolver {
  override fun resolveOption(
    navigation: InternalNavigation,
    navigationData: NavigationData?
  ): NavigationOption? = when (navigation) {
    // Any other navigation gives null, which the safe-call let passes through, so no
    // NavigationOption is built for it.
    MailboxNavigation.MAILBOX_MONITORING_INCIDENTS -> mailboxDisputesRepository.getAvailability()
    else -> null
  }?.let { availability ->
    NavigationOption(
      navigation = navigation,
      navigationData = navigationData,
      availabilityType = availability
    )
  }
}
