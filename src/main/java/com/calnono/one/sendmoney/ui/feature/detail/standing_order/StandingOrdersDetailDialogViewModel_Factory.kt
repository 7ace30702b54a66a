/*
 * Dagger factory that builds StandingOrdersDetailDialogViewModel. get() reads the use case from
 * its provider on each call and constructs a fresh view model every time. create wraps a provider
 * in a factory, while newInstance builds the view model directly from a use case.
 */
package com.calnono.one.sendmoney.ui.feature.detail.standing_order

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.sendmoney.domain.usecase.detail.GetStandingOrderDetailUseCase

public class StandingOrdersDetailDialogViewModel_Factory(
  private val getStandingOrderDetailUseCase: Provider<GetStandingOrderDetailUseCase>,
) : Factory<StandingOrdersDetailDialogViewModel> {
  override fun `get`(): StandingOrdersDetailDialogViewModel =
      newInstance(getStandingOrderDetailUseCase.`get`())

  public companion object {
    @JvmStatic
    public fun create(getStandingOrderDetailUseCase: Provider<GetStandingOrderDetailUseCase>):
        StandingOrdersDetailDialogViewModel_Factory =
        StandingOrdersDetailDialogViewModel_Factory(getStandingOrderDetailUseCase)

    @JvmStatic
    public fun newInstance(getStandingOrderDetailUseCase: GetStandingOrderDetailUseCase):
        StandingOrdersDetailDialogViewModel = StandingOrdersDetailDialogViewModel(getStandingOrderDetailUseCase)
  }
}
