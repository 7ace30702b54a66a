/*
 * Dagger factory held as a singleton object; each get call builds a new ScreenSharingWebViewConfig
 * through newInstance.
 */
package screensharing.webview

import dagger.internal.Factory

object ScreenSharingWebViewConfigFactory : Factory<ScreenSharingWebViewConfig> {
  override fun `get`(): ScreenSharingWebViewConfig = newInstance()

  @JvmStatic
  public fun create(): ScreenSharingWebViewConfigFactory = ScreenSharingWebViewConfigFactory

  @JvmStatic
  public fun newInstance(): ScreenSharingWebViewConfig = ScreenSharingWebViewConfig()
}
