/*
 * Marker type for spacer rows, which SpacerAdapter matches by this type.
 */
package filteritems

interface SpacerItem : ListItem
