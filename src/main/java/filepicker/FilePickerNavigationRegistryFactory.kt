/*
 * Supplies FilePickerNavigationRegistry to dependency injection; the registry needs no
 * dependencies.
 */
package filepicker

import dagger.internal.Factory

object FilePickerNavigationRegistryFactory : Factory<FilePickerNavigationRegistry> {
  /**
   * Each get or create call returns a new registry, while getInstance returns this single object.
   */
  override fun get(): FilePickerNavigationRegistry = create()

  @JvmStatic
  fun getInstance(): FilePickerNavigationRegistryFactory = this

  @JvmStatic
  fun create(): FilePickerNavigationRegistry = FilePickerNavigationRegistry()
}
