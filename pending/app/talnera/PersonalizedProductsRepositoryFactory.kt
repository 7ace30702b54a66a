/*
 * Dagger-style factory for PersonalizedProductsRepository that holds one Provider for each
 * constructor dependency and resolves them only when an instance is requested.
 */
package app.talnera

import dagger.internal.Factory
import javax.inject.Provider
import app.renvivo.PrinoMexDomainCodec
import app.user.session.UserSessionStore
import app.locale2.LanguageStore

class PersonalizedProductsRepositoryFactory(
  private val userPrefsLocalDataSource: Provider<UserSessionStore>,
  private val prinoMexConverter: Provider<PrinoMexDomainCodec>,
  private val talneraRemoteDataSource: Provider<TalneraRemoteDataSource>,
  private val languageRepository: Provider<LanguageStore>,
) : Factory<PersonalizedProductsRepository> {
  /**
   * Each call resolves all four providers again and builds a new repository, so this factory
   * caches nothing.
   */
  override fun `get`(): PersonalizedProductsRepository = newInstance(userPrefsLocalDataSource.get(),
      prinoMexConverter.get(), talneraRemoteDataSource.get(),
      languageRepository.get())

  companion object {
    // Only wraps the providers; nothing is resolved until get is called.
    @JvmStatic
    fun create(userPrefsLocalDataSource: Provider<UserSessionStore>,
        prinoMexConverter: Provider<PrinoMexDomainCodec>,
        talneraRemoteDataSource: Provider<TalneraRemoteDataSource>,
        languageRepository: Provider<LanguageStore>):
        PersonalizedProductsRepositoryFactory = PersonalizedProductsRepositoryFactory(userPrefsLocalDataSource, prinoMexConverter, talneraRemoteDataSource, languageRepository)

    // Arguments pass through in the same order as the repository constructor, so reordering either
    // side would put the wrong dependency in the wrong slot.
    @JvmStatic
    fun newInstance(userPrefsLocalDataSource: UserSessionStore,
        prinoMexConverter: PrinoMexDomainCodec,
        talneraRemoteDataSource: TalneraRemoteDataSource,
        languageRepository: LanguageStore): PersonalizedProductsRepository =
        PersonalizedProductsRepository(userPrefsLocalDataSource, prinoMexConverter,
        talneraRemoteDataSource, languageRepository)
  }
}
