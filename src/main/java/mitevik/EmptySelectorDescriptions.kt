/*
 * Supplies an all-null set of selector descriptions.
 */
package mitevik

object EmptySelectorDescriptions : SelectorDescriptions {

    override val unselectedDescription: String? = null

    override val selectedDescription: String? = null

    override val contentDescription: String? = null
}
