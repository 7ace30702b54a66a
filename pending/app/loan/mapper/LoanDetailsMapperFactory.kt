/*
 * Builds LoanDetailsMapper instances for Dagger: get() pulls a TimeManager from its Provider and
 * creates a new mapper on every call, while newInstance builds one from a TimeManager already in
 * hand.
 */
package app.loan.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

public class LoanDetailsMapperFactory(
  private val timeManager: Provider<TimeManager>,
) : Factory<LoanDetailsMapper> {
  override fun `get`(): LoanDetailsMapper = newInstance(timeManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(timeManager: Provider<TimeManager>): LoanDetailsMapperFactory =
        LoanDetailsMapperFactory(timeManager)

    @JvmStatic
    public fun newInstance(timeManager: TimeManager): LoanDetailsMapper =
        LoanDetailsMapper(timeManager)
  }
}
