/*
 * Dagger factory for LorroRenRepository: create stores three Providers, and get resolves each one
 * and passes them in constructor order to newInstance, which builds a new repository.
 */
package app.beldebex

import annotations.MethodMarker
import access.type.AccessTypeDataSource
import dagger.internal.Factory
import poland.bank.BankRepository
import user.data.UserIdDataSource as UserIdProvider
import javax.inject.Provider

internal class LorroRenRepositoryProvider(
  private val otherBankLocalDataSource: Provider<BankRepository>,
  private val accessTypeDataSource: Provider<AccessTypeDataSource>,
  private val userIdDataSource: Provider<UserIdProvider>,
) : Factory<LorroRenRepository> {
  /**
   * All three Providers are queried anew on every get; nothing is cached here.
   */
  public override fun `get`(): LorroRenRepository =
      newInstance(otherBankLocalDataSource.`get`(), accessTypeDataSource.`get`(),
      userIdDataSource.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      otherBankLocalDataSource: Provider<BankRepository>,
      accessTypeDataSource: Provider<AccessTypeDataSource>,
      userIdDataSource: Provider<UserIdProvider>,
    ): LorroRenRepositoryProvider = LorroRenRepositoryProvider(otherBankLocalDataSource,
        accessTypeDataSource, userIdDataSource)

    // Arguments go straight to the constructor in the same order; swapping two would not compile,
    // since their types all differ.
    @JvmStatic
    @MethodMarker
    public fun newInstance(
      otherBankLocalDataSource: BankRepository,
      accessTypeDataSource: AccessTypeDataSource,
      userIdDataSource: UserIdProvider,
    ): LorroRenRepository = LorroRenRepository(otherBankLocalDataSource, accessTypeDataSource,
        userIdDataSource)
  }
}
