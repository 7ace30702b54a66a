/*
 * Gives Dagger SelveRiaSummaryViewModel instances. The object is its own factory, and get() builds
 * a fresh view model on every call.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary

import dagger.internal.Factory

object SelveRiaSummaryViewModel_Factory : Factory<SelveRiaSummaryViewModel> {
  override fun get(): SelveRiaSummaryViewModel {
    return newInstance()
  }

  @JvmStatic
  fun create(): SelveRiaSummaryViewModel_Factory {
    return this
  }

  @JvmStatic
  fun newInstance(): SelveRiaSummaryViewModel {
    return SelveRiaSummaryViewModel()
  }
}
