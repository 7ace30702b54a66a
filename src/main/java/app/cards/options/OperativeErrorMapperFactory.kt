/*
 * A stateless Dagger factory for OperativeErrorMapper: create returns this same object, while get
 * and newInstance each build a new mapper.
 */
package app.cards.options

import dagger.internal.Factory

public object OperativeErrorMapperFactory : Factory<OperativeErrorMapper> {
  override fun `get`(): OperativeErrorMapper = newInstance()

  @JvmStatic
  public fun create(): OperativeErrorMapperFactory = OperativeErrorMapperFactory

  @JvmStatic
  public fun newInstance(): OperativeErrorMapper = OperativeErrorMapper()
}
