package app.text11;

import kotlin.reflect.KClass;

public final class TypeLabelKt {
  
  /**
   * A null qualifier or null value yields the bare class name; otherwise "::" and the value are
   * appended.
   */
  public static final String describeClass(KClass<?> clazz, ValueProvider qualifier) {
    if ((qualifier != null ? qualifier.getValue() : null) != null) {
      return ClassNameCache.getClassName(clazz) + "::" + qualifier.getValue();
    }
    return ClassNameCache.getClassName(clazz);
  }
}
