/*
 * Lists every FilePickerNavigation entry, so the navigation layer knows which destinations this
 * module handles.
 */
package filepicker

import com.calnono.one.filepicker.domain.navigation.FilePickerNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import app.navigation23.NavigationResolver

@Singleton
@ContributesMultibinding(scope = Singleton::class)
class FilePickerNavigationRegistry: NavigationResolver {
    /**
     * The list follows the enum, so adding an entry registers it here without further change.
     */
    override fun getNavigations(): List<FilePickerNavigation> = FilePickerNavigation.entries
}
