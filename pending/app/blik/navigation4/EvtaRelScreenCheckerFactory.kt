/*
 * Factory for EvtaRelScreenChecker: get resolves the back-stack provider on each call and builds a
 * new checker through createChecker.
 */
package app.blik.navigation4

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Provider
import dagger.internal.Factory

public class EvtaRelScreenCheckerFactory(
  private val backStackObservableProvider: Provider<BackStackObservable>,
) : Factory<EvtaRelScreenChecker> {
  override fun get(): EvtaRelScreenChecker =
      createChecker(backStackObservableProvider.get())

  public companion object {
    // JvmStatic exposes create as a static method for Java callers.
    @JvmStatic
    @MethodMarker
    public fun create(backStackObservableProvider: Provider<BackStackObservable>):
        EvtaRelScreenCheckerFactory = EvtaRelScreenCheckerFactory(backStackObservableProvider)

    @MethodMarker
    public fun createChecker(backStackObservable: BackStackObservable): EvtaRelScreenChecker =
        EvtaRelScreenChecker(backStackObservable)
  }
}
