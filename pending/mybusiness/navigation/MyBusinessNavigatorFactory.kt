/*
 * Dagger factory for MyBusinessNavigator. get() pulls a Context and a BackStackObservable from
 * their providers and builds the navigator through newInstance. Every get() call on this factory
 * therefore constructs a new navigator.
 */
package mybusiness.navigation

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

internal class MyBusinessNavigatorFactory(
  private val context: Provider<Context>,
  private val backStack: Provider<BackStackObservable>,
) : Factory<MyBusinessNavigator> {
  override fun `get`(): MyBusinessNavigator = newInstance(context.`get`(), backStack.`get`())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>, backStack: Provider<BackStackObservable>):
        MyBusinessNavigatorFactory = MyBusinessNavigatorFactory(context, backStack)

    @JvmStatic
    public fun newInstance(context: Context, backStack: BackStackObservable): MyBusinessNavigator =
        MyBusinessNavigator(context, backStack)
  }
}
