/*
 * Resolver strategy that wraps the navigator in CartNavigationMapping when the shop is in cart
 * mode; it is shared through INSTANCE.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.navigation.ScreenNavigator;

public class WrappingTransform
  extends ConditionalTransform
{
  public static final WrappingTransform INSTANCE = new WrappingTransform();
  
  @Override
  protected ScreenNavigator applyTransform(ScreenNavigator paramScreenNavigator)
  {
    return new CartNavigationMapping(paramScreenNavigator);
  }
}
