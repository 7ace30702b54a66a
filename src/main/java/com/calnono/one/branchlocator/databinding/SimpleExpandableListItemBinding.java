/*
 * Binds the simple_expandable_list_item layout, a TwoLineListItem root with a divider view and two
 * text views, following the same inflate-then-bind path in which bind resolves every child before
 * constructing the holder.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import com.calnono.one.branchlocator.R;

public final class SimpleExpandableListItemBinding implements ViewBinding {
    private final TwoLineListItem rootView;

    public final View divider2;

    public final TextView text1;

    public final TextView text2;

    public static SimpleExpandableListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleExpandableListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the addView below is the only attachment and happens only
        // when asked.
        View root = inflater.inflate(R.layout.simple_expandable_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TwoLineListItem getRoot() {
        return rootView;
    }

    private SimpleExpandableListItemBinding(TwoLineListItem rootView, View divider2, TextView text1, TextView text2) {
        this.rootView = rootView;
        this.divider2 = divider2;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * divider2 is an app ID while text1 and text2 are framework android.R IDs, so the layout must
     * use those framework IDs for the lookups to succeed; a missing one is reported as
     * android:id/text1 or android:id/text2.
     */
    public static SimpleExpandableListItemBinding bind(View rootView) {
        int i = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, i);
        if (divider2 != null) {
            i = android.R.id.text1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (text1 != null) {
                i = android.R.id.text2;
                TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (text2 != null) {
                    // The root cast to TwoLineListItem happens only here, after all three children
                    // are found.
                    return new SimpleExpandableListItemBinding((TwoLineListItem) rootView, divider2, text1, text2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
