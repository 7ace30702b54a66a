/*
 * A Dagger Factory for SendMoneyFragmentNavigator. get resolves the Context and
 * BackStackObservable providers on each call and constructs a new navigator through newInstance.
 * create only wraps the two providers.
 */
package sendmoney.navigation.handlers

import android.content.Context
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

public class SendMoneyFragmentNavigatorFactory(
  private val context: Provider<Context>,
  private val backStackObservable: Provider<BackStackObservable>,
) : Factory<SendMoneyFragmentNavigator> {
  override fun `get`(): SendMoneyFragmentNavigator =
      newInstance(context.`get`(), backStackObservable.`get`())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>, backStackObservable: Provider<BackStackObservable>): SendMoneyFragmentNavigatorFactory =
        SendMoneyFragmentNavigatorFactory(context, backStackObservable)

    // Builds the navigator directly from values that are already resolved.
    @JvmStatic
    public fun newInstance(context: Context, backStackObservable: BackStackObservable):
        SendMoneyFragmentNavigator = SendMoneyFragmentNavigator(context, backStackObservable)
  }
}
