/*
 * Base resolver strategy that applies the subclass transform to the navigator only when the shop
 * settings report cart mode. Otherwise it returns the navigator unchanged.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;

public abstract class ConditionalTransform
  implements ResolverStrategy
{
  @Override
  public ScreenNavigator resolve(ScreenNavigator paramScreenNavigator, ShopSettings paramShopSettings)
  {
    if (paramShopSettings.isCartMode()) {
      paramScreenNavigator = applyTransform(paramScreenNavigator);
    }
    return paramScreenNavigator;
  }
  
  protected abstract ScreenNavigator applyTransform(ScreenNavigator paramScreenNavigator);
}
