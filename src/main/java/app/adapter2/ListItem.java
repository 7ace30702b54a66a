/*
 * Base class for one row in ItemAdapter. Subclasses create and bind their holder and give a view
 * type, and they may override payload binding and release, which do nothing by default.
 * ItemAdapter sets the position and item count through the chained setters before each bind.
 */
package app.adapter2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.List;

import ui.adapter2.ClickDelayViewHolder;

public abstract class ListItem<ViewHolder extends ClickDelayViewHolder> {
    private int position;
    private int itemCount;

    public abstract ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(ViewHolder holder);

    public void bindPayloads(ViewHolder holder, List<Object> payloads) {

    }

    public void release() {

    }

    public abstract int getViewType();

    protected int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public int getPosition2() {
        return position;
    }

    public ListItem setPosition2(int position) {
        this.position = position;
        return this;
    }

    public ListItem setItemCount(int itemCount) {
        this.itemCount = itemCount;
        return this;
    }
}
