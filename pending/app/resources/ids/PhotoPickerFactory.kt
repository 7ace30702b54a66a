/*
 * Builds a PhotoPicker around either a camera strategy or a gallery strategy. Each call wraps the
 * given Context and caller in a new ActivityLauncherWrapper and passes the config through
 * unchanged.
 */
package app.resources.ids

import android.content.Context
import androidx.activity.result.ActivityResultCaller as c_2
import imagepicker2.CameraImagePickerStrategy
import imagepicker2.GalleryImagePickerStrategy
import imagepicker2.ImagePickerStrategyConfig
import launcher.activity.ActivityLauncherWrapper

object PhotoPickerFactory {
    /**
     * Each call returns an independent picker whose constructor registers its own launcher. If the
     * config is omitted, a default ImagePickerStrategyConfig is used.
     */
    @JvmStatic
    fun createPhotoPicker(
        context: Context,
        activityResultCaller: c_2,
        imagePickerStrategyConfig: ImagePickerStrategyConfig = ImagePickerStrategyConfig()
    ): PhotoPicker {
        return PhotoPicker(
            CameraImagePickerStrategy(
                ActivityLauncherWrapper(context, activityResultCaller),
                imagePickerStrategyConfig
            )
        )
    }

    /**
     * This is the same as createPhotoPicker except that the strategy picks from the gallery
     * instead of the camera.
     */
    @JvmStatic
    fun createGalleryPicker(
        context: Context,
        activityResultCaller: c_2,
        imagePickerStrategyConfig: ImagePickerStrategyConfig = ImagePickerStrategyConfig()
    ): PhotoPicker {
        return PhotoPicker(
            GalleryImagePickerStrategy(
                ActivityLauncherWrapper(context, activityResultCaller),
                imagePickerStrategyConfig
            )
        )
    }
}
