/*
 * Injects WebViewSampleFragment's toolbar manager. injectMembers asks the Provider on each call
 * and assigns the result through the static injectToolbarManager, which callers that already hold
 * a OneTopBarManager can also use directly.
 */
package com.calnono.one.helloworld.ui.feature.sample.webview

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import javax.inject.Provider

public class WebViewSampleFragmentMembersInjector(
  private val toolbarManager: Provider<OneTopBarManager>,
) : MembersInjector<WebViewSampleFragment> {
  override fun injectMembers(instance: WebViewSampleFragment) {
    injectToolbarManager(instance, toolbarManager.get())
  }

  public companion object {
    @JvmStatic
    public fun injectToolbarManager(instance: WebViewSampleFragment, toolbarManager: OneTopBarManager) {
      instance.toolbarManager = toolbarManager
    }
  }
}
