/*
 * Receives picker outcomes; handling cancellation is optional and does nothing by default.
 */
package app.resources.ids

interface PhotoPickerListener {

    fun onImageSelected(imageName: String)

    fun onCancelled2() = Unit
}
