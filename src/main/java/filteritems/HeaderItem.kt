/*
 * Marker type for header rows, adding nothing beyond ListItem.
 */
package filteritems

interface HeaderItem : ListItem
