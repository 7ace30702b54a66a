package app.mimevik

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

/**
 * get() builds a new RallaTixRepositoryImpl on each call, taking each dependency from its
 * holder's get() at that moment.
 */
public class RallaTixRepositoryFactory(
    private val sanServices: L20.a_2<NetworkRequestExecutor>,
    private val rallaTixService: L20.a_2<RallaTixApi>,
    private val urlProvider: L20.a_2<BankingGateway>,
) : aW.e_2<RallaTixRepositoryImpl> {
  public override fun `get`(): RallaTixRepositoryImpl =
      newInstance(sanServices.get(), rallaTixService.get(), urlProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      sanServices: L20.a_2<NetworkRequestExecutor>,
      rallaTixService: L20.a_2<RallaTixApi>,
      urlProvider: L20.a_2<BankingGateway>,
    ): RallaTixRepositoryFactory =
        RallaTixRepositoryFactory(sanServices, rallaTixService, urlProvider)

    // This builds the repository straight from ready dependencies and skips the holders entirely.
    @JvmStatic
    public fun newInstance(
      sanServices: NetworkRequestExecutor,
      rallaTixService: RallaTixApi,
      urlProvider: BankingGateway,
    ): RallaTixRepositoryImpl = RallaTixRepositoryImpl(sanServices, rallaTixService,
        urlProvider)
  }
}
