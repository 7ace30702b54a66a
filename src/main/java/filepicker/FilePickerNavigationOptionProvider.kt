/*
 * Resolves file-picker navigations into navigation options. For the file-picker dialog it first
 * writes the incoming image parameters into a shared Store under a fixed key, then returns an
 * option marked available; it returns null for any navigation that is not a FilePickerNavigation.
 */
package filepicker

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigation
import com.calnono.one.filepicker.domain.navigation.FilePickerNavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import app.filepicker.navigation.toNavigationData
import app.navigation23.NavigationOptionResolver
import app.store.Store

@Singleton
@ContributesMultibinding(scope = Singleton::class)
class FilePickerNavigationOptionProvider(
    private val sharedDataInterface: Store,
): NavigationOptionResolver {

    override fun resolveOption(
        navigation: InternalNavigation,
        data: NavigationData?
    ): NavigationOption? {
        // The safe cast turns a navigation of any other type into null, which the null branch maps
        // to a null result. The when has no else branch.
        return when (navigation as? FilePickerNavigation) {
            FilePickerNavigation.FILE_PICKER_DIALOG -> {
                // Storing comes before the option is built, so the parameters are already in the
                // Store when the caller receives the option.
                storeSharedImageParams(data)
                NavigationOption(
                    navigation = navigation,
                    navigationData = data,
                    availabilityType = AvailabilityType.AVAILABLE
                )
            }

            null -> null
        }
    }

    private fun storeSharedImageParams(data: NavigationData?) {
        // If data is null or of another type, the cast yields null and null is put under the key
        // in place of earlier parameters.
        val currentImageParams = data as? FilePickerNavigationData
        sharedDataInterface.put(
            "SHARED_IMAGE_PARAMS",
            currentImageParams?.toNavigationData()
        )
    }
}
