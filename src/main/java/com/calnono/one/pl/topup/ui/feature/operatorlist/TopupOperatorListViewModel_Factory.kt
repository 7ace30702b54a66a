/*
 * Dagger factory object for the dependency-free TopupOperatorListViewModel. Both get and
 * newInstance build a fresh instance, and create returns this singleton.
 */
package com.calnono.one.pl.topup.ui.feature.operatorlist

import dagger.internal.Factory as e_2

public object TopupOperatorListViewModel_Factory : e_2<TopupOperatorListViewModel> {
  override fun get(): TopupOperatorListViewModel = newInstance()

  @JvmStatic
  public fun create(): TopupOperatorListViewModel_Factory = this

  @JvmStatic
  public fun newInstance(): TopupOperatorListViewModel = TopupOperatorListViewModel()
}
