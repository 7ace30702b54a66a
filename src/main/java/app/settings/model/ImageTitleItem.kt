/*
 * Declares image and title strings, and ImageDescriptionItem extends it with a description.
 */
package app.settings.model

interface ImageTitleItem {
    val image: String
    val title: String
}
