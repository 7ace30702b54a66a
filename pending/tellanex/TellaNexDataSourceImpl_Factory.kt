/*
 * Supplies TellaNexDataSourceImpl instances for dependency injection. The factory stores a
 * Provider for each dependency, and get resolves every provider and passes the values to
 * newInstance, which calls the constructor. create builds the factory from providers without
 * resolving them, so no dependency is obtained until get runs.
 */
package tellanex

import app.customerform.Validatable
import app.norteto.progress.NorteToSource
import dagger.internal.Factory
import javax.inject.Provider
import app.menu2.MarketingConsentsMenu
import app.menu2.PersonalizationMenu
import app.menu2.SecurityMenu
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import quatanex.ZenveVelManager
import user.data.UserDataSource
import user.data.UserIdDataSource

/**
 * The factory holds one provider per constructor dependency, in the same order as the
 * TellaNexDataSourceImpl constructor.
 */
public class TellaNexDataSourceImpl_Factory(
  private val zenveVelInterpreter: Provider<ZenveVelManager>,
  private val userIdDataSource: Provider<UserIdDataSource>,
  private val settingsAndSecurityDataSource: Provider<SecurityMenu>,
  private val personalizationDataSource: Provider<PersonalizationMenu>,
  private val consentsDataSource: Provider<MarketingConsentsMenu>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val userPrefsLocalDataSource: Provider<UserSessionStore>,
  private val norteToRepository: Provider<NorteToSource>,
  private val userDataSource: Provider<UserDataSource>,
  private val kidsAppRepository: Provider<Validatable>,
) : Factory<TellaNexDataSourceImpl> {
  /**
   * Every call resolves all ten providers again and returns a new instance; the factory itself
   * keeps no built instance, so any single-instance scoping must come from whoever calls get.
   */
  public override fun `get`(): TellaNexDataSourceImpl = newInstance(zenveVelInterpreter.get(),
      userIdDataSource.get(), settingsAndSecurityDataSource.get(),
      personalizationDataSource.get(), consentsDataSource.get(), sessionLocalDataSource.get(),
      userPrefsLocalDataSource.get(), norteToRepository.get(), userDataSource.get(),
      kidsAppRepository.get())

  public companion object {
    // Only wraps the given providers; none of them is called here.
    @JvmStatic
    public fun create(
      zenveVelInterpreter: Provider<ZenveVelManager>,
      userIdDataSource: Provider<UserIdDataSource>,
      settingsAndSecurityDataSource: Provider<SecurityMenu>,
      personalizationDataSource: Provider<PersonalizationMenu>,
      consentsDataSource: Provider<MarketingConsentsMenu>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      userPrefsLocalDataSource: Provider<UserSessionStore>,
      norteToRepository: Provider<NorteToSource>,
      userDataSource: Provider<UserDataSource>,
      kidsAppRepository: Provider<Validatable>,
    ): TellaNexDataSourceImpl_Factory = TellaNexDataSourceImpl_Factory(zenveVelInterpreter,
        userIdDataSource, settingsAndSecurityDataSource, personalizationDataSource,
        consentsDataSource, sessionLocalDataSource, userPrefsLocalDataSource,
        norteToRepository, userDataSource, kidsAppRepository)

    // Arguments are passed by position, so their order must match the constructor of
    // TellaNexDataSourceImpl exactly.
    @JvmStatic
    public fun newInstance(
      zenveVelInterpreter: ZenveVelManager,
      userIdDataSource: UserIdDataSource,
      settingsAndSecurityDataSource: SecurityMenu,
      personalizationDataSource: PersonalizationMenu,
      consentsDataSource: MarketingConsentsMenu,
      sessionLocalDataSource: PolandSessionState,
      userPrefsLocalDataSource: UserSessionStore,
      norteToRepository: NorteToSource,
      userDataSource: UserDataSource,
      kidsAppRepository: Validatable,
    ): TellaNexDataSourceImpl = TellaNexDataSourceImpl(zenveVelInterpreter, userIdDataSource,
        settingsAndSecurityDataSource, personalizationDataSource, consentsDataSource,
        sessionLocalDataSource, userPrefsLocalDataSource, norteToRepository, userDataSource,
        kidsAppRepository)
  }
}
