/*
 * Wraps an inflated title list row, keeping its LinearLayout root and one TextView. inflate
 * creates the row and passes it to bind, which requires the title text view to exist.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasListItemTitleBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView text;

    public static VasListItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater is told not to attach, so the row root is what bind receives. When
     * attachToParent is true, parent must be non-null.
     */
    public static VasListItemTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemTitleBinding(LinearLayout root2, TextView text2) {
        this.root = root2;
        this.text = text2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static VasListItemTitleBinding bind(View view) {
        // The text field is filled from ViewIds.titleText. When that view is absent, the message
        // names that id.
        int id = ViewIds.titleText;
        TextView text2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (text2 != null) {
            return new VasListItemTitleBinding((LinearLayout) view, text2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
