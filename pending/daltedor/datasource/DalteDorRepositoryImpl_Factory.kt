/*
 * Dagger factory that builds DalteDorRepositoryImpl from providers for its five dependencies. get
 * resolves each provider and passes the values, in constructor order, to newInstance. Nothing is
 * resolved when create stores the providers; resolution happens only when get is called.
 */
package daltedor.datasource

import app.locale2.LanguageStore
import app.prefixphone.PrefixPhoneRepositoryImpl
import publicfiles2.PublicFilesLocalDataSource
import dagger.internal.Factory
import javax.inject.Provider
import user.data.UserIdDataSource

public class DalteDorRepositoryImpl_Factory(
  private val dalteDorDataSourceProvider: Provider<DalteDorDataSource>,
  private val prefixPhoneRepositoryProvider: Provider<PrefixPhoneRepositoryImpl>,
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
  private val userIdDataSourceProvider: Provider<UserIdDataSource>,
) : Factory<DalteDorRepositoryImpl> {
  /**
   * Every call asks all five providers again and constructs a new repository, so any sharing of
   * one instance has to be arranged by whoever holds this factory.
   */
  public override fun `get`(): DalteDorRepositoryImpl = newInstance(
      dalteDorDataSourceProvider.`get`(),
      prefixPhoneRepositoryProvider.`get`(),
      languageRepositoryProvider.`get`(),
      publicFilesLocalDataSourceProvider.`get`(),
      userIdDataSourceProvider.`get`(),
  )

  public companion object {
    // Only wraps the providers. The order of the parameters must match the order the constructor
    // expects.
    @JvmStatic
    public fun create(
      dalteDorDataSourceProvider: Provider<DalteDorDataSource>,
      prefixPhoneRepositoryProvider: Provider<PrefixPhoneRepositoryImpl>,
      languageRepositoryProvider: Provider<LanguageStore>,
      publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
      userIdDataSourceProvider: Provider<UserIdDataSource>,
    ): DalteDorRepositoryImpl_Factory = DalteDorRepositoryImpl_Factory(
        dalteDorDataSourceProvider,
        prefixPhoneRepositoryProvider,
        languageRepositoryProvider,
        publicFilesLocalDataSourceProvider,
        userIdDataSourceProvider,
    )

    // Calls the constructor directly with already-resolved dependencies, in the same order as its
    // parameters.
    @JvmStatic
    public fun newInstance(
      dalteDorDataSource: DalteDorDataSource,
      prefixPhoneRepository: PrefixPhoneRepositoryImpl,
      languageRepository: LanguageStore,
      publicFilesLocalDataSource: PublicFilesLocalDataSource,
      userIdDataSource: UserIdDataSource,
    ): DalteDorRepositoryImpl = DalteDorRepositoryImpl(dalteDorDataSource,
        prefixPhoneRepository, languageRepository, publicFilesLocalDataSource, userIdDataSource)
  }
}
