/*
 * Dagger factory for the validator. Each get call builds a new PeriodNumberValidator through
 * newInstance.
 */
package selveria.period

import annotations.MethodMarker
import dagger.internal.Factory

object PeriodNumberValidatorFactory : Factory<PeriodNumberValidator> {
  @MethodMarker
  @JvmStatic
  fun getInstance() = this

  @MethodMarker
  @JvmStatic
  fun newInstance(): PeriodNumberValidator = PeriodNumberValidator()

  override fun get(): PeriodNumberValidator = newInstance()
}
