package app.common.kotlin

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
  /**
   * Returns the same text as the standard kotlin.Unit.
   */
  override fun toString(): String = "kotlin.Unit"
}
