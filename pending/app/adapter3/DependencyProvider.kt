package app.adapter3

import app.text8.RequestManager
import app.text8.SdkLauncher

/**
 * Handles the dependencies used by the adapter components.
 */
internal object DependencyProvider {

  /**
   * Returns the request manager of the SDK.
   */
  fun createProvider(provider: ProviderContract): RequestManager =
    SdkLauncher.getSdk().getRequestManager()

}
