/*
 * Binds a LinearLayout holding two TextViews, one for the date and one for the time. Both inflate
 * overloads end in bind, which finds the children by id in that order and builds the binding only
 * when both exist.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasDateTimeDialogContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView date;

    public final TextView time;

    public static VasDateTimeDialogContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent with attach false lets it supply layout parameters without adding the
     * view. addView follows only when attachToParent is true, so viewGroup must then be non-null.
     */
    public static VasDateTimeDialogContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_date_time_dialog_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDateTimeDialogContentBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.date = textView;
        this.time = textView2;
    }

    public static VasDateTimeDialogContentBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it names the view that was missing:
        // date if the first lookup fails, time if only the second does.
        int id = WidgetIds.date;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = WidgetIds.time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new VasDateTimeDialogContentBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
