/*
 * Supplies RallaTixRepositoryImpl to the dependency graph. create() wraps three providers in a
 * factory, and get() resolves them and hands the results to newInstance(), which calls the
 * constructor directly.
 */
package app.mimevik

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

/**
 * get() builds a new RallaTixRepositoryImpl on each call, taking each dependency from its
 * holder's get() at that moment.
 */
public class RallaTixRepositoryFactory(
    private val sanServices: javax.inject.Provider<NetworkRequestExecutor>,
    private val rallaTixService: javax.inject.Provider<RallaTixApi>,
    private val urlProvider: javax.inject.Provider<BankingGateway>,
) : dagger.internal.Factory<RallaTixRepositoryImpl> {
  public override fun `get`(): RallaTixRepositoryImpl =
      newInstance(sanServices.get(), rallaTixService.get(), urlProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      sanServices: javax.inject.Provider<NetworkRequestExecutor>,
      rallaTixService: javax.inject.Provider<RallaTixApi>,
      urlProvider: javax.inject.Provider<BankingGateway>,
    ): RallaTixRepositoryFactory =
        RallaTixRepositoryFactory(sanServices, rallaTixService, urlProvider)

    // newInstance takes dependencies that are already resolved, so code that holds concrete
    // instances can build the repository without going through providers.
    @JvmStatic
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      rallaTixService: RallaTixApi,
      urlProvider: BankingGateway,
    ): RallaTixRepositoryImpl = RallaTixRepositoryImpl(sanServices, rallaTixService,
        urlProvider)
  }
}
