/*
 * Marker type for separator rows, adding nothing beyond ListItem.
 */
package filteritems

interface SeparatorItem : ListItem
