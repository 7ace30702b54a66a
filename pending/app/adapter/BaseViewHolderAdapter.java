package app.adapter;

import app.adapter2.ListItem;

/**
 * Base {@link ListItem} with a view holder
 *
 * @param <ViewHolder> Type of view holder for this list item
 */
public abstract class BaseViewHolderAdapter<ViewHolder> extends ListItem<ViewHolder> {
}
