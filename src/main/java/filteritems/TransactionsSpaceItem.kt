/*
 * Marker type for rows that TransactionsSpaceAdapter renders.
 */
package filteritems

interface TransactionsSpaceItem : ListItem
