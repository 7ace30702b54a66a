/*
 * Supplies PaymentScheduleMapper to Dagger: get() resolves the TimeManager Provider and returns a
 * new mapper on each call. create wraps the Provider, and newInstance builds directly from a
 * TimeManager.
 */
package app.loan.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

public class PaymentScheduleMapperFactory(
  private val timeManager: Provider<TimeManager>,
) : Factory<PaymentScheduleMapper> {
  override fun `get`(): PaymentScheduleMapper = newInstance(timeManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(timeManager: Provider<TimeManager>): PaymentScheduleMapperFactory =
        PaymentScheduleMapperFactory(timeManager)

    @JvmStatic
    public fun newInstance(timeManager: TimeManager): PaymentScheduleMapper =
        PaymentScheduleMapper(timeManager)
  }
}
