/*
 * Holds the accessibility texts a selector reads.
 */
package mitevik

interface SelectorDescriptions {
    val unselectedDescription: String?

    val selectedDescription: String?

    val contentDescription: String?
}
