/*
 * Stateless singleton factory: get and create each return a new BottomSheetExampleViewModel, while
 * getInstance returns this object itself.
 */
package com.calnono.one.helloworld.ui.feature.sample.bottomsheet

import dagger.internal.Factory

public object BottomSheetExampleViewModelFactory : Factory<BottomSheetExampleViewModel> {
  override public fun `get`(): BottomSheetExampleViewModel = create()

  @JvmStatic
  public fun getInstance(): BottomSheetExampleViewModelFactory =
      BottomSheetExampleViewModelFactory

  @JvmStatic
  public fun create(): BottomSheetExampleViewModel = BottomSheetExampleViewModel()
}
