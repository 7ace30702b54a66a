/*
 * Contract an adapter implements so StickyHeaderDecoration can create, bind and group headers.
 * Items with equal header ids share one header, and an id of -1 means the item has no header.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderAdapter<T extends RecyclerView.ViewHolder>
{
    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);

    long getHeaderId(int position);
}
