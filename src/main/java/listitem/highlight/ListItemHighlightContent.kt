package listitem.highlight

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

/**
 * Interface representing data content for a highlight item.
 */
interface ListItemHighlightContent {
    /**
     * Additional information associated with the highlight item.
     */
    val additionalInfo: String?

    /**
     * Link text associated with the highlight item.
     */
    val linkText: String?

    /**
     * Description text for the highlight item.
     */
    val description: String?

    /**
     * Icon associated with the highlight item.
     */
    val icon: ActionLinkIcon?

    /**
     * Label text for the highlight item.
     */
    val label: String?

}
