/*
 * Static setters that store a CustomProgressBarHolder in progressBarHolder and a
 * GenericToolbarManager in toolbarManager of a LisboaOperativeContainerFragment; each writes just
 * one field, so call order does not matter.
 */
package com.calnono.one.dalvonia

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

public class LisboaOperativeMembersInjector : Marker2<LisboaOperativeContainerFragment> {
  public companion object {
    @JvmStatic
    public fun injectStepBarManager(instance: LisboaOperativeContainerFragment,
        stepBarManager: CustomProgressBarHolder): Unit {
      instance.progressBarHolder = stepBarManager
    }

    @JvmStatic
    public fun injectToolbarManager(instance: LisboaOperativeContainerFragment,
        toolbarManager: GenericToolbarManager): Unit {
      instance.toolbarManager = toolbarManager
    }
  }
}
