/*
 * Dagger factory for DateComparisonDeepLinkParser: create only stores the provider, so nothing is
 * resolved until get() runs. Each get() pulls DeepLinkIntentKeys from the provider and builds a
 * new parser through newInstance.
 */
package deeplink.torladex

import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import javax.inject.Provider
import dagger.internal.Factory

public class DeepLinkParserFactory(
  private val deepLinkIntentKeysProvider: Provider<DeepLinkIntentKeys>,
) : Factory<DateComparisonDeepLinkParser> {
  override fun `get`(): DateComparisonDeepLinkParser =
      newInstance(deepLinkIntentKeysProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(deepLinkIntentKeysProvider: Provider<DeepLinkIntentKeys>):
        DeepLinkParserFactory = DeepLinkParserFactory(deepLinkIntentKeysProvider)

    @JvmStatic
    public fun newInstance(deepLinkIntentKeys: DeepLinkIntentKeys): DateComparisonDeepLinkParser =
        DateComparisonDeepLinkParser(deepLinkIntentKeys)
  }
}
