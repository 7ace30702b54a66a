/*
 * Builds FilePickerNavigationOptionProvider for dependency injection, either from a Provider of
 * the Store or from a Store given directly.
 */
package filepicker

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class FilePickerNavigationOptionProviderFactory(private val sharedDataInterfaceProvider: Provider<Store>): Factory<FilePickerNavigationOptionProvider> {
  /**
   * Reads the provider again on every call and returns a new provider object, with no caching
   * here.
   */
  override fun get(): FilePickerNavigationOptionProvider = provide(sharedDataInterfaceProvider.get())

  companion object {
    @JvmStatic
    fun create(sharedDataInterface: Provider<Store>): FilePickerNavigationOptionProviderFactory =
        FilePickerNavigationOptionProviderFactory(sharedDataInterface)

    // Skips the Provider and wires the given Store straight into the constructor.
    @JvmStatic
    fun provide(sharedDataInterface: Store): FilePickerNavigationOptionProvider =
        FilePickerNavigationOptionProvider(sharedDataInterface)
  }
}
