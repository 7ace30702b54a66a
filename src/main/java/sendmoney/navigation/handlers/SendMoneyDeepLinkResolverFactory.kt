/*
 * A Dagger Factory for SendMoneyDeepLinkResolver. It resolves the DeepLinkIntentKeys provider on
 * each get call and builds a new resolver from it through newInstance.
 */
package sendmoney.navigation.handlers

import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import dagger.internal.Factory
import javax.inject.Provider

public class SendMoneyDeepLinkResolverFactory(
  private val deepLinkIntentKeys: Provider<DeepLinkIntentKeys>,
) : Factory<SendMoneyDeepLinkResolver> {
  override fun `get`(): SendMoneyDeepLinkResolver =
      newInstance(deepLinkIntentKeys.`get`())

  public companion object {
    @JvmStatic
    public fun create(deepLinkIntentKeys: Provider<DeepLinkIntentKeys>): SendMoneyDeepLinkResolverFactory =
        SendMoneyDeepLinkResolverFactory(deepLinkIntentKeys)

    // Builds the resolver directly from a key set that is already resolved.
    @JvmStatic
    public fun newInstance(deepLinkIntentKeys: DeepLinkIntentKeys): SendMoneyDeepLinkResolver =
        SendMoneyDeepLinkResolver(deepLinkIntentKeys)
  }
}
