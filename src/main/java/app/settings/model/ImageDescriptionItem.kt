/*
 * Adds a description string to the image and title strings of ImageTitleItem.
 */
package app.settings.model

interface ImageDescriptionItem: ImageTitleItem {
    val description: String
}
