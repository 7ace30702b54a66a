/*
 * Supplies SplitPaymentRequestMapper instances to Dagger. Each get call takes a TimeManager from
 * the provider and builds a new mapper through newInstance, so mappers are not reused.
 */
package app.mapping2

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

public class SplitPaymentRequestMapper_Factory(
  private val timeManagerProvider: Provider<TimeManager>,
) : Factory<SplitPaymentRequestMapper> {
  override fun `get`(): SplitPaymentRequestMapper =
      newInstance(timeManagerProvider.`get`())

  public companion object {
    // Wraps the provider in a factory without building a mapper yet.
    @JvmStatic
    public fun create(timeManagerProvider: Provider<TimeManager>):
        SplitPaymentRequestMapper_Factory = SplitPaymentRequestMapper_Factory(timeManagerProvider)

    @JvmStatic
    public fun newInstance(timeManager: TimeManager): SplitPaymentRequestMapper =
        SplitPaymentRequestMapper(timeManager)
  }
}
