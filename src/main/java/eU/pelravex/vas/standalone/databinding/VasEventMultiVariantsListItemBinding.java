/*
 * Wraps the multi-variants list item layout: a LinearLayout root with no bound children. inflate
 * produces the root and passes it to bind, which checks it for null and casts it. getRoot is the
 * binding's only accessor.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasEventMultiVariantsListItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public static VasEventMultiVariantsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventMultiVariantsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_multi_variants_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventMultiVariantsListItemBinding bind(View rootView) {
        // A null root is rejected with the parameter name as the message. A root of another class
        // fails instead at the cast below, with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new VasEventMultiVariantsListItemBinding((LinearLayout) rootView);
    }

    private VasEventMultiVariantsListItemBinding(LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
