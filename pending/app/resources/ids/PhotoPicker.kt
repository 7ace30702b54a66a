/*
 * Registers a result launcher through the strategy's host caller during construction. The strategy
 * then starts picking with a fixed file name and the aspect-ratio flag. Each outcome goes to every
 * added listener as either a selection or a cancellation.
 */
package app.resources.ids

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult as a_2
import androidx.activity.result.ActivityResultLauncher as d_2
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia as j_2
import imagepicker2.ImagePickerStrategy

class PhotoPicker(
    private val strategy: ImagePickerStrategy
) {
    /**
     * This is set up in the constructor, but its callback only runs later, by which time listeners
     * exists.
     */
    private val launcher: d_2<Intent> = createLauncher()
    private val listeners = mutableListOf<PhotoPickerListener>()
    private var maintainAspectRatio = true

    fun addListener(listener: PhotoPickerListener) {
        listeners.add(listener)
    }

    fun getStrategy(): ImagePickerStrategy {
        return strategy
    }

    private fun handleActivityResult(result: a_2) {
        // Any result whose g() differs from RESULT_OK is reported as cancelled, including errors.
        if (result.g() == Activity.RESULT_OK) {
            notifyImageSelected()
        } else {
            notifyCancelled()
        }
    }

    fun launchPicker() {
        strategy.launch("photo_picker.jpeg", maintainAspectRatio, launcher)
    }

    private fun createLauncher(): d_2<Intent> {
        return strategy.host.caller.registerForActivityResult(j_2()) { result ->
            handleActivityResult(result)
        }
    }

    private fun notifyCancelled() {
        listeners.forEach { it.onCancelled2() }
    }

    private fun notifyImageSelected() {
        // The name passed here is the same fixed name given to strategy.launch.
        listeners.forEach { it.onImageSelected("photo_picker.jpeg") }
    }

    /**
     * The flag is read at each launchPicker call, so a change only affects later launches.
     */
    fun setMaintainAspectRatio(value: Boolean) {
        maintainAspectRatio = value
    }
}
