/*
 * Creates BLDetailBranchTabViewModel instances for dependency injection. create wraps a provider
 * of the data source into a factory, and get asks that provider for a data source each time and
 * hands it to newInstance.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.viewmodels

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource

class BLDetailBranchTabViewModel_Factory(
  private val dataSourceLocal: Provider<BLPoiDetailDataSource>
) : Factory<BLDetailBranchTabViewModel> {
  /**
   * Each call returns a new view model built from the provider's current data source.
   */
  public override fun `get`(): BLDetailBranchTabViewModel =
      newInstance(dataSourceLocal.get())

  public companion object {
    @JvmStatic
    public fun create(dataSourceLocal: Provider<BLPoiDetailDataSource>):
        BLDetailBranchTabViewModel_Factory = BLDetailBranchTabViewModel_Factory(dataSourceLocal)

    @JvmStatic
    public fun newInstance(dataSourceLocal: BLPoiDetailDataSource): BLDetailBranchTabViewModel =
        BLDetailBranchTabViewModel(dataSourceLocal)
  }
}
