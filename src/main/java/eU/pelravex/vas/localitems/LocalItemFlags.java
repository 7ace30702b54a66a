/*
 * Reads a boolean flag from a local item's properties by key, treating a missing flag as false.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyFunctions;

public final class LocalItemFlags {
   public static final Object getFlag(eu.pelravex.vas.impl.localitems.LocalItem item, String key) {
      // The property is looked up by key with a Boolean value type.
      Property2<?> property = (Property2)PropertyFunctions.propertyFinder(key, Boolean.class).convert(item.getProperties());
      Boolean value = property != null?(Boolean)property.getValue():null;
      // Both a missing property and a null value give Boolean.FALSE, so callers never receive
      // null.
      return value == null? Boolean.FALSE:value;
   }
}
