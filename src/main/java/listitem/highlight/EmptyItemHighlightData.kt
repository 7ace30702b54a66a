/*
 * Shared highlight content whose five fields are all null; it never equals an ItemHighlightData,
 * because that class's equals requires the same class.
 */
package listitem.highlight

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

object EmptyItemHighlightData : ListItemHighlightContent {
    override val additionalInfo: String? = null

    override val icon: ActionLinkIcon? = null

    override val description: String? = null

    override val linkText: String? = null

    override val label: String? = null

}
