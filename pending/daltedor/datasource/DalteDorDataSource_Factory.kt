/*
 * Dagger factory that builds DalteDorDataSource from providers for its three dependencies; get
 * resolves each provider and passes the values to the constructor through newInstance.
 */
package daltedor.datasource

import selretro.SelreTro
import app.bramevio.api.AlertsUrlBuilder
import app.network.ServicesExecutor
import dagger.internal.Factory
import javax.inject.Provider

public class DalteDorDataSource_Factory(
  private val servicesExecutorProvider: Provider<ServicesExecutor>,
  private val urlProvider: Provider<AlertsUrlBuilder>,
  private val dalteDorServiceProvider: Provider<SelreTro>,
) : Factory<DalteDorDataSource> {
  /**
   * Each call asks every provider again and returns a new DalteDorDataSource, so get itself keeps
   * no single instance.
   */
  public override fun `get`(): DalteDorDataSource = newInstance(
      servicesExecutorProvider.`get`(),
      urlProvider.`get`(),
      dalteDorServiceProvider.`get`(),
  )

  public companion object {
    // Only stores the three providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      servicesExecutorProvider: Provider<ServicesExecutor>,
      urlProvider: Provider<AlertsUrlBuilder>,
      dalteDorServiceProvider: Provider<SelreTro>,
    ): DalteDorDataSource_Factory = DalteDorDataSource_Factory(
        servicesExecutorProvider,
        urlProvider,
        dalteDorServiceProvider,
    )

    // Used by get and callable directly when the dependencies are already at hand.
    @JvmStatic
    public fun newInstance(
      servicesExecutor: ServicesExecutor,
      urlProvider: AlertsUrlBuilder,
      dalteDorService: SelreTro,
    ): DalteDorDataSource = DalteDorDataSource(servicesExecutor, urlProvider,
        dalteDorService)
  }
}
