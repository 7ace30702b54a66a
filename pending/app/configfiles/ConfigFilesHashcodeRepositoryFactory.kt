/*
 * Builds ConfigFilesHashcodeRepositoryImpl instances for dagger from five Providers. create only
 * wraps the providers in a factory. get resolves each provider and hands the results to
 * newInstance, which calls the repository constructor directly. Nothing is cached here, so every
 * get call builds a new repository from freshly resolved dependencies.
 */
package app.configfiles

import annotations.MethodMarker
import app.locale2.LanguageStore
import app.publicfiles.providers.BeforeLoginFilesLoader
import config.endpoint.SanPathProvider
import javax.inject.Provider
import dagger.internal.Factory
import publicfiles.DateRepository
import publicfiles2.PublicFilesLocalDataSource

public class ConfigFilesHashcodeRepositoryFactory public constructor(
  private val configFilesHashcodeDataSourceProvider: Provider<BeforeLoginFilesLoader>,
  private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val polandOffersDataSourceConfigProvider: Provider<SanPathProvider>,
  private val repositoryProvider: Provider<DateRepository>,
) : Factory<ConfigFilesHashcodeRepositoryImpl> {
  /**
   * Providers are resolved in constructor order: loader, local data source, language store, path
   * provider, date repository. A provider that throws stops construction before newInstance runs.
   */
  override fun `get`(): ConfigFilesHashcodeRepositoryImpl =
      newInstance(configFilesHashcodeDataSourceProvider.`get`(),
      publicFilesLocalDataSourceProvider.`get`(), languageRepositoryProvider.`get`(),
      polandOffersDataSourceConfigProvider.`get`(), repositoryProvider.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(configFilesHashcodeDataSourceProvider: Provider<BeforeLoginFilesLoader>,
        publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
        languageRepositoryProvider: Provider<LanguageStore>,
        polandOffersDataSourceConfigProvider: Provider<SanPathProvider>,
        repositoryProvider: Provider<DateRepository>): ConfigFilesHashcodeRepositoryFactory =
        ConfigFilesHashcodeRepositoryFactory(configFilesHashcodeDataSourceProvider,
        publicFilesLocalDataSourceProvider, languageRepositoryProvider,
        polandOffersDataSourceConfigProvider, repositoryProvider)

    // Arguments are passed positionally, so their order must match the
    // ConfigFilesHashcodeRepositoryImpl constructor exactly.
    @JvmStatic
    @MethodMarker
    public fun newInstance(configFilesHashcodeDataSource: BeforeLoginFilesLoader,
        publicFilesLocalDataSource: PublicFilesLocalDataSource, languageRepository: LanguageStore,
        polandOffersDataSourceConfig: SanPathProvider, repository: DateRepository):
        ConfigFilesHashcodeRepositoryImpl = ConfigFilesHashcodeRepositoryImpl(configFilesHashcodeDataSource,
        publicFilesLocalDataSource, languageRepository, polandOffersDataSourceConfig, repository)
  }
}
