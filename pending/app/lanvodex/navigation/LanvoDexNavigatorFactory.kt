/*
 * Dagger factory that builds LanvoDexNavigator from a Context provider and a BackStackObservable
 * provider. create wraps both providers, and get reads them and hands the values to
 * createInstance.
 */
package app.lanvodex.navigation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class LanvoDexNavigatorFactory(context: a_2<Context>, backStackObservable: a_2<BackStackObservable>) : e_2<LanvoDexNavigator> {
  private val contextProvider: a_2<Context> = context

  private val backStackProvider: a_2<BackStackObservable> = backStackObservable

  /**
   * Every call reads both providers again and returns a new navigator, because this factory keeps
   * no instance of its own.
   */
  override fun `get`(): LanvoDexNavigator = createInstance(contextProvider.get(), backStackProvider.get())

  public companion object {
    @JvmStatic
    public fun create(context: a_2<Context>, backStackObservable: a_2<BackStackObservable>): LanvoDexNavigatorFactory {
      return LanvoDexNavigatorFactory(context, backStackObservable)
    }

    @JvmStatic
    public fun createInstance(context: Context, backStackObservable: BackStackObservable): LanvoDexNavigator {
      return LanvoDexNavigator(context, backStackObservable)
    }
  }
}
