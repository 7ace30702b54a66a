/*
 * Extras builder with fluent shortcuts that map an item to a Long under IdIntentManipulator.KEY or
 * ProductIdIntentManipulator.KEY. Both return this, so calls can be chained after create().
 */
package eu.pelravex.vas.actions;

import app.collect.Converter;

import keys.IdIntentManipulator;

import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.product.ProductIdIntentManipulator;

public class KeyedFilterBuilder<T>
  extends ExtrasBuilder<T>
{
  public static <T> KeyedFilterBuilder<T> create()
  {
    return new KeyedFilterBuilder<>();
  }
  
  public KeyedFilterBuilder<T> withPrimaryKey(Converter<? super T, ? extends Long> paramConverter)
  {
    addMapped(IdIntentManipulator.KEY, paramConverter);
    return this;
  }
  
  public KeyedFilterBuilder<T> withSecondaryKey(Converter<? super T, ? extends Long> paramConverter)
  {
    addMapped(ProductIdIntentManipulator.KEY, paramConverter);
    return this;
  }
}
