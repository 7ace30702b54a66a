/*
 * Single-object factory for InstalledAppsLocalDataSourceImpl: getInstance returns the object
 * itself, and get and newInstance each create a new, empty data source. Sharing one data source
 * has to come from the scope around it.
 */
package app.devicesecurity

import annotations.MethodMarker
import dagger.internal.Factory

public object InstalledAppsLocalDataSourceImplFactory :
    Factory<InstalledAppsLocalDataSourceImpl> {
  override fun `get`(): InstalledAppsLocalDataSourceImpl = newInstance()

  @MethodMarker
  @JvmStatic
  public fun getInstance(): InstalledAppsLocalDataSourceImplFactory = this

  @MethodMarker
  @JvmStatic
  public fun newInstance(): InstalledAppsLocalDataSourceImpl = InstalledAppsLocalDataSourceImpl()
}
