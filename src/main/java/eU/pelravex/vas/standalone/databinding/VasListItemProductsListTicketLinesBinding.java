/*
 * Holds two TextViews, named layout1 and layout2, of an inflated ticket-lines list row whose root
 * is a LinearLayout. inflate creates the row and passes it to bind, which resolves both text views
 * and throws if either is missing.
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

public final class VasListItemProductsListTicketLinesBinding implements ViewBinding {
    public final TextView layout1;
    public final TextView layout2;
    private final LinearLayout root;

    public static VasListItemProductsListTicketLinesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The row is inflated without attaching, so the returned view is its own root. It is added to
     * parent only when attachToParent is true, which then needs a non-null parent.
     */
    public static VasListItemProductsListTicketLinesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_products_list_ticket_lines, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemProductsListTicketLinesBinding(LinearLayout root2, TextView layout12, TextView layout22) {
        this.root = root2;
        this.layout1 = layout12;
        this.layout2 = layout22;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * layout1 is checked first. When it is absent, the exception names ViewIds.layout1 and layout2
     * is never looked up.
     */
    public static VasListItemProductsListTicketLinesBinding bind(View view) {
        int id = ViewIds.layout1;
        TextView layout1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (layout1 != null) {
            int id2 = ViewIds.layout2;
            TextView layout2 = (TextView) ViewBindings.findChildViewById(view, id2);
            if (layout2 != null) {
                return new VasListItemProductsListTicketLinesBinding((LinearLayout) view, layout1, layout2);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
