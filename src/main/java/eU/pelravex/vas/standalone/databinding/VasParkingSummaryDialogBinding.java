/*
 * Binds the vas_parking_summary_dialog layout to an object exposing a button, an icon, three row
 * layouts and four text views. Both inflate methods hand their inflated root to bind, which also
 * wraps a view inflated elsewhere. bind searches nine children by ID, in field order, and the
 * first absent one ends the search with a NullPointerException carrying its resource name, so each
 * public field of a returned binding is non-null.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_summary_dialog.
 */
public final class VasParkingSummaryDialogBinding implements ViewBinding {
    private final LinearLayout root;
    public final Button button;
    public final ImageView icon;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final TextView title;
    public final TextView subtitle;
    public final TextView label;
    public final TextView value;

    public static VasParkingSummaryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingSummaryDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; when attachToParent is true it must be
        // non-null for addView below.
        View root = inflater.inflate(Layouts.vas_parking_summary_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingSummaryDialogBinding(LinearLayout root, Button button,
            ImageView icon, LinearLayout row1, LinearLayout row2,
            LinearLayout row3, TextView title, TextView subtitle,
            TextView label, TextView value) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingSummaryDialogBinding bind(View view) {
        int id;
        // Each step writes its ID to id before searching, so a break leaves id on the failing
        // view; for example, if summary_row2 is missing, button, icon and row1 have been found,
        // row3 onward are never searched, and the message names summary_row2.
        missingId: {
            id = Ids.summary_button;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            // Uses the shared Ids.icon, the same ID the two other dialog bindings look up for
            // their icons.
            id = Ids.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            id = Ids.summary_row1;
            LinearLayout row1 = ViewBindings.findChildViewById(view, id);
            if (row1 == null) {
                break missingId;
            }
            id = Ids.summary_row2;
            LinearLayout row2 = ViewBindings.findChildViewById(view, id);
            if (row2 == null) {
                break missingId;
            }
            id = Ids.summary_row3;
            LinearLayout row3 = ViewBindings.findChildViewById(view, id);
            if (row3 == null) {
                break missingId;
            }
            id = Ids.summary_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = Ids.summary_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = Ids.summary_label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            id = Ids.summary_value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break missingId;
            }
            // Only after all nine checks pass is the root cast, so a root that is not a
            // LinearLayout throws ClassCastException only when every child exists.
            return new VasParkingSummaryDialogBinding((LinearLayout) view, button, icon, row1, row2, row3, title, subtitle, label, value);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
