/*
 * Assigns a ViewModelFactory to a GaldaTorDetailViewPagerFragment through a static helper that
 * sets the fragment's viewModelFactory field directly.
 */
package com.calnono.one.pl.galdator.ui.feature.detail

import app.viewmodel2.ViewModelFactory
import injection2.Marker2

class GaldaTorDetailViewPagerFragmentMembersInjector :
    Marker2<GaldaTorDetailViewPagerFragment> {
  companion object {
    @JvmStatic
    fun injectViewModelFactory(instance: GaldaTorDetailViewPagerFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
