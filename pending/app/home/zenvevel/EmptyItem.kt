/*
 * Option-row list item with no members beyond those ListItem supplies.
 */
package app.home.zenvevel

import app.adapter2.ListItem
import viewholders.OptionViewHolder

class EmptyItem : ListItem<OptionViewHolder>()
