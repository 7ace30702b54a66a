/*
 * Static setters fill three fields of a OneOperativeContainerFragment: the flame progress-bar
 * holder goes to progressBarHolder, the localized strings to stringFormatter and the top-bar
 * manager to toolbarManager. Each writes one field and reads nothing, so they can run in any
 * order, and repeating a call just replaces the earlier value.
 */
package com.calnono.one.dalvonia

import app.resources5.LocalizedStrings
import injection2.Marker2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import progressbar.holder.FlameProgressBarHolder

public class OneOperativeMembersInjector : Marker2<OneOperativeContainerFragment> {
  public companion object {
    @JvmStatic
    public fun injectFlameProgressBarManager(instance: OneOperativeContainerFragment,
        flameProgressBarManager: FlameProgressBarHolder): Unit {
      instance.progressBarHolder = flameProgressBarManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: OneOperativeContainerFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringFormatter = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: OneOperativeContainerFragment,
        toolbarManager: OneTopBarManager): Unit {
      instance.toolbarManager = toolbarManager
    }
  }
}
