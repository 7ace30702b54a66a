/*
 * Describes List<T> as a ParameterizedType with elementClass as its single type argument and no
 * owner. Gson can then read JSON arrays into typed lists.
 */
package app.serialization

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

public class ListTypeImpl<T>(private val elementClass: Class<T>) : ParameterizedType {
  public override fun getActualTypeArguments(): Array<Type> {
    return arrayOf(elementClass)
  }

  public override fun getOwnerType(): Type? {
    return null
  }

  public override fun getRawType(): Type {
    return List::class.java
  }
}
