/*
 * Wraps a layout made of one ListView, which is both the root and the listView field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public final class VasDefaultListViewBinding implements ViewBinding {
    private final ListView rootView;

    public final ListView listView;

    public static VasDefaultListViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater with attach false, so it only supplies layout
     * parameters. attachToParent true adds the view with addView and so needs a non-null
     * viewGroup.
     */
    public static VasDefaultListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_default_list_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDefaultListViewBinding(ListView listView, ListView listView2) {
        this.rootView = listView;
        this.listView = listView2;
    }

    public static VasDefaultListViewBinding bind(View view) {
        if (view != null) {
            // One ListView instance is stored in both fields, so the binding holds no separate
            // child.
            ListView listView = (ListView) view;
            return new VasDefaultListViewBinding(listView, listView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ListView getRoot() {
        return this.rootView;
    }
}
