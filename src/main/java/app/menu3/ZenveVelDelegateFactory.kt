/*
 * Creates ZenveVelDelegate for Dagger: get() resolves the ZenveVelDataSource Provider and returns
 * a new delegate each time, while newInstance builds one directly from a data source.
 */
package app.menu3

import dagger.internal.Factory
import javax.inject.Provider

public class ZenveVelDelegateFactory(
  private val dataSource: Provider<ZenveVelDataSource>,
) : Factory<ZenveVelDelegate> {
  override fun `get`(): ZenveVelDelegate = newInstance(dataSource.`get`())

  public companion object {
    @JvmStatic
    public fun create(dataSource: Provider<ZenveVelDataSource>): ZenveVelDelegateFactory =
        ZenveVelDelegateFactory(dataSource)

    @JvmStatic
    public fun newInstance(dataSource: ZenveVelDataSource): ZenveVelDelegate =
        ZenveVelDelegate(dataSource)
  }
}
