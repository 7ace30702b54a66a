/*
 * Anvil contributes this interface to the AppScope component, adding members-injection methods for
 * the image picker's two dialog fragments and its crop activity.
 */
package imagepicker.di

import injection.config.AppScope
import com.calnono.one.imagepicker.crop.activity.CropImageActivity
import com.calnono.one.imagepicker.dialog.ImagePickerContentFragment
import com.calnono.one.imagepicker.dialog.ImagePickerManagerFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface ImagePickerInjector {

    fun inject(fragment: ImagePickerContentFragment)

    fun inject(fragment: ImagePickerManagerFragment)

    fun inject(activity: CropImageActivity)
}
