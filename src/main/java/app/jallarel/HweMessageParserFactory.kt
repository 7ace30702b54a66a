/*
 * Dagger factory for HweMessageParser, which takes no dependencies, so create returns this object
 * and each get() builds a new parser.
 */
package app.jallarel

import annotations.MethodMarker
import dagger.internal.Factory

object HweMessageParserFactory : Factory<HweMessageParser> {
  @MethodMarker
  @JvmStatic
  public fun create() = HweMessageParserFactory

  @MethodMarker
  @JvmStatic
  public fun newInstance() = HweMessageParser()

  public override fun get(): HweMessageParser = newInstance()
}
