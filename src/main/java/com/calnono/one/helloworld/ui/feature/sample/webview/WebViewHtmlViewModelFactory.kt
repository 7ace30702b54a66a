/*
 * Dagger factory for WebViewHtmlViewModel. The view model needs no dependencies, so create returns
 * this single object and each get builds a new view model.
 */
package com.calnono.one.helloworld.ui.feature.sample.webview

import dagger.internal.Factory

public object WebViewHtmlViewModelFactory : Factory<WebViewHtmlViewModel> {
  public override fun `get`(): WebViewHtmlViewModel = newInstance()

  @JvmStatic
  public fun create(): WebViewHtmlViewModelFactory = this

  @JvmStatic
  public fun newInstance(): WebViewHtmlViewModel = WebViewHtmlViewModel()
}
