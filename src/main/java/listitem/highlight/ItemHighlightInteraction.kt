/*
 * Optional click callback for a highlighted item's link.
 */
package listitem.highlight

interface ItemHighlightInteraction {

    val onLinkClick: (() -> Unit)?

}
