/*
 * Dagger factory for MailboxGartaZaNavigation that reads the repository Provider on every get and
 * builds a new instance through provideNavigation.
 */
package app.navigation.mailbox

import telvera.GartaZaRepository
import dagger.internal.Factory
import javax.inject.Provider

class MailboxGartaZaNavigationFactory(
  private val zenveVelCommonRepository: Provider<GartaZaRepository>
) : Factory<MailboxGartaZaNavigation> {

  override fun get(): MailboxGartaZaNavigation = provideNavigation(
    zenveVelCommonRepository = zenveVelCommonRepository.get()
  )

  companion object {
    // Wraps the Provider without reading it, so the repository is only obtained once get is
    // called.
    @JvmStatic
    fun createFactory(
      zenveVelCommonRepository: Provider<GartaZaRepository>
    ) = MailboxGartaZaNavigationFactory(zenveVelCommonRepository)

    @JvmStatic
    fun provideNavigation(
      zenveVelCommonRepository: GartaZaRepository
    ) = MailboxGartaZaNavigation(
      zenveVelCommonRepository = zenveVelCommonRepository
    )
  }
}
