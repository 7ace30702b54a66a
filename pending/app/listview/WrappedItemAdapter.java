/*
 * Item list adapter that returns the item at a position cast to ExpandableItem; any other item
 * type throws ClassCastException.
 */
package app.listview;

import expandable.ExpandableItem;

import adapter2.ItemListAdapter;

public class WrappedItemAdapter<T> extends ItemListAdapter<T>
{
    public WrappedItemAdapter()
    {
        super();
    }

    public ExpandableItem getExpandableItem(int position) {
        return (ExpandableItem) super.getItemAt(position);
    }
}
