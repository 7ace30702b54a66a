/*
 * Keeps typed references to the title and info text views of one inflated ticket-property list
 * row. inflate creates the row and delegates to bind. bind also accepts a row that was already
 * inflated, and it returns only once both views are found.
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

public final class VasListItemMobiletTicketPropertyBinding implements ViewBinding {
    public final TextView info;
    private final LinearLayout root;
    public final TextView title;

    public static VasListItemMobiletTicketPropertyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent requires a non-null parent. The inflater itself is told not to attach, so the
     * row root, not the parent, reaches bind.
     */
    public static VasListItemMobiletTicketPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_mobilet_ticket_property, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemMobiletTicketPropertyBinding(LinearLayout root2, TextView info2, TextView title2) {
        this.root = root2;
        this.info = info2;
        this.title = title2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * info is looked up before title. If info is missing, title is not checked and the message
     * names info. If only title is missing, id is switched to title's id first.
     */
    public static VasListItemMobiletTicketPropertyBinding bind(View view) {
        int id = ViewIds.info;
        TextView info2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (info2 != null) {
            int id2 = ViewIds.title;
            TextView title2 = (TextView) ViewBindings.findChildViewById(view, id2);
            if (title2 != null) {
                return new VasListItemMobiletTicketPropertyBinding((LinearLayout) view, info2, title2);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
