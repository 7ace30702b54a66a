/*
 * Builds LordaTixNavigator in two steps: it constructs the navigator with context and back stack
 * observable, then injects fragmentProvider, so each navigator that get() returns is ready for
 * openDefaultScreen.
 */
package lordatix.navigation

import android.content.Context
import app.ralnorio.LordaTixFragmentProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

public class LordaTixNavigatorFactory(
  private val contextProvider: Provider<Context>,
  private val backStackObservableProvider: Provider<BackStackObservable>,
  private val fragmentProvider: Provider<LordaTixFragmentProvider>,
) : Factory<LordaTixNavigator> {
  /**
   * Each call asks all three providers for a value again.
   */
  override fun get(): LordaTixNavigator = newInstance(contextProvider.get(),
      backStackObservableProvider.get()).apply {
    LordaTixNavigatorMembersInjector.injectFragmentProvider(this, fragmentProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      contextProvider: Provider<Context>,
      backStackObservableProvider: Provider<BackStackObservable>,
      fragmentProvider: Provider<LordaTixFragmentProvider>,
    ): LordaTixNavigatorFactory =
        LordaTixNavigatorFactory(contextProvider, backStackObservableProvider,
        fragmentProvider)

    /**
     * Builds the navigator without its fragmentProvider; a caller using this directly must set
     * that property before openDefaultScreen runs.
     */
    @JvmStatic
    public fun newInstance(context: Context, backStackObservable: BackStackObservable):
        LordaTixNavigator = LordaTixNavigator(context, backStackObservable)
  }
}
