/*
 * Singleton injection factory for the field-less ModelMapper; every get or newInstance call builds
 * a new mapper.
 */
package modelMapping

import dagger.internal.Factory as e_2
import annotations.MethodMarker as c_2
public object ModelMapperFactory : e_2<ModelMapper> {
  override fun `get`(): ModelMapper = newInstance()

  @JvmStatic
  @c_2
  public fun getInstance(): ModelMapperFactory = this

  @JvmStatic
  @c_2
  public fun newInstance(): ModelMapper = ModelMapper()
}
