/*
 * Base RecyclerView view holder whose item view is the root of the given view binding.
 */
package app.protection;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewBinding vB) {
        super(vB.getRoot());
    }
}
