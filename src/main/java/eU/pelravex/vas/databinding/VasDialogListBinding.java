/*
 * Binds a dialog body: a LinearLayout root with a required title TextView and a required ListView.
 * bind looks for dialogTitle first and dialogList second, throwing NullPointerException for the
 * first one missing, so a layout lacking both reports only the title. Callers get the root through
 * getRoot and fill titleText and listView directly.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class VasDialogListBinding implements ViewBinding {
    public final ListView listView;
    private final LinearLayout rootView;
    public final TextView titleText;

    private VasDialogListBinding(LinearLayout rootView2, TextView titleText2, ListView listView2) {
        this.rootView = rootView2;
        this.titleText = titleText2;
        this.listView = listView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDialogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for it while attachToParent stays
        // false, so the returned view is the dialog body. addView attaches it only when asked and
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.vasDialogList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDialogListBinding bind(View rootView2) {
        TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView2, WidgetIds.dialogTitle);
        if (titleText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.dialogTitle)));
        }
        ListView listView2 = (ListView) ViewBindings.findChildViewById(rootView2, WidgetIds.dialogList);
        if (listView2 != null) {
            return new VasDialogListBinding((LinearLayout) rootView2, titleText2, listView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.dialogList)));
    }
}
