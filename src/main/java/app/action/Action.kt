/*
 * Declares an action whose invoke does nothing by default, plus an implementation bound app-wide
 * through Anvil.
 */
package app.action

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

public interface Action {
  // Por defecto no hace nada.
  public fun invoke() {
  }

  @AppScope
  @ContributesBinding(
      scope = AppScope::class
  )
  public class DefaultAction : Action {
    public override fun invoke() {
      super.invoke()
    }
  }
}
