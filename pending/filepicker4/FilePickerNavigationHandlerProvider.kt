/*
 * Dagger factory for the handler: create returns this same object, while get and instance build a
 * new handler on every call.
 */
package filepicker4

import dagger.internal.Factory

object FilePickerNavigationHandlerProvider : Factory<FilePickerNavigationHandler> {
    @JvmStatic fun create(): FilePickerNavigationHandlerProvider {
        return this
    }

    @JvmStatic fun instance(): FilePickerNavigationHandler {
        return FilePickerNavigationHandler()
    }

    override fun get(): FilePickerNavigationHandler {
        return instance()
    }
}
