/*
 * Describes a reflected class member through its class name, modifiers, field, type and method
 * names, and argument count. Several getters declare checked reflection exceptions with @Throws.
 * Java callers must handle those exceptions, while Kotlin callers are not forced to.
 */
package app.reflect.info

import java.lang.reflect.InvocationTargetException

interface ReflectionInfo {
  fun getClassName(): String

  fun getModifiers(): Int

  @Throws(IllegalAccessException::class, NoSuchFieldException::class)
  fun getFieldName(): String

  fun getTypeName(): String

  @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
  )
  fun getMethodNames(): Array<String>

  fun getArgumentCount(): Int

  @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchFieldException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
  )
  fun getMethodName(): String
}
