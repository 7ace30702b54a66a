/*
 * Supplies a NetworkRequestExecutor from a ConnectivityChecker. get() fetches the checker from
 * networkManagerProvider on each call and passes it to provideNetworkClient, so every call returns
 * whatever the module method yields for that checker.
 */
package app.api.services

import connectivity2.ConnectivityChecker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.network.result.NetworkRequestExecutor

public class NetworkClientProvider(
  private val networkManagerProvider: Provider<ConnectivityChecker>,
) : Factory<NetworkRequestExecutor> {
  override fun `get`(): NetworkRequestExecutor = NetworkClientFactory.provideNetworkClient(networkManagerProvider.`get`())

  public companion object NetworkClientFactory {
    @JvmStatic
    public fun create(networkManagerProvider: Provider<ConnectivityChecker>): NetworkClientProvider =
        NetworkClientProvider(networkManagerProvider)

    @JvmStatic
    public fun provideNetworkClient(networkManager: ConnectivityChecker): NetworkRequestExecutor = Preconditions2.checkNotNull(ServiceModule.provideNetworkService(networkManager), "Cannot return null from a non-@Nullable @Provides method")
  }
}
