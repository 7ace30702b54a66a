/*
 * Dagger factory for ScaScenarioProviderImpl that needs no dependencies and builds a new instance
 * on each get call. getInstance returns the object itself.
 */
package app.operative

import dagger.internal.Factory as e_2
import app.operative.ScaScenarioProvider.ScaScenarioProviderImpl

public object ScaScenarioProviderFactory : e_2<ScaScenarioProviderImpl> {
  @JvmStatic
  public fun `getInstance`(): ScaScenarioProviderFactory {
    return this
  }

  @JvmStatic
  public fun `newInstance`(): ScaScenarioProviderImpl {
    return ScaScenarioProviderImpl()
  }

  public override fun `get`(): ScaScenarioProviderImpl = newInstance()
}
