/*
 * Supplies navigation data for mailbox destinations as one multibound NavigationDataResolver. Only
 * MAILBOX_MONITORING_INCIDENTS is handled: it asks GartaZaRepository for the offer at
 * Location.INBOX.MONITORING_INCIDENTS and wraps that offer's id in MailboxNavigationData.
 */
package app.navigation.mailbox

import app.navigation23.NavigationDataResolver
import telvera.GartaZaRepository
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.mailbox.common.navigation.MailboxNavigation
import com.calnono.one.mailbox.domain.navigation.MailboxNavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesMultibinding(Singleton::class)
class MailboxGartaZaNavigation @Inject constructor(
  private val zenveVelCommonRepository: GartaZaRepository
) : NavigationDataResolver {

  override fun resolveData(
    navigation: InternalNavigation,
    navigationData: NavigationData?
  ): NavigationData? = when (navigation) {
    MailboxNavigation.MAILBOX_MONITORING_INCIDENTS -> {
      // Yields null when the repository has no offer for that location or its id is null. The
      // incoming navigationData is not used.
      zenveVelCommonRepository
        .getOfferForLocation(Location.INBOX.MONITORING_INCIDENTS)
        ?.id
        ?.let { offerId ->
          MailboxNavigationData(offerId)
        }
    }

    else -> null
  }
}
