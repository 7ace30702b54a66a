/*
 * Dagger factory for MyBusinessLocalDataSource. create keeps the CacheStore provider; get resolves
 * it and hands it to newInstance, which calls the constructor.
 */
package app.mybusiness.mapper

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

public class MyBusinessLocalDataSource_Factory(
  private val dataRepository: Provider<CacheStore>,
) : Factory<MyBusinessLocalDataSource> {
  /**
   * Builds a new instance on every call; any scoping happens outside this factory.
   */
  public override fun `get`(): MyBusinessLocalDataSource =
      MyBusinessLocalDataSource_Factory.newInstance(dataRepository.get())

  public companion object {
    @JvmStatic
    public fun create(dataRepository: Provider<CacheStore>):
        MyBusinessLocalDataSource_Factory = MyBusinessLocalDataSource_Factory(dataRepository)

    @JvmStatic
    public fun newInstance(dataRepository: CacheStore): MyBusinessLocalDataSource =
        MyBusinessLocalDataSource(dataRepository)
  }
}
