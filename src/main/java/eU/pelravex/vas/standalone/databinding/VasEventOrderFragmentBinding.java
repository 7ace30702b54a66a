/*
 * Binds the order fragment layout, whose root is a SaveStateScrollView holding a header layout, a
 * title text view, an items layout and a total text view. inflate creates the root and passes it
 * to bind, which looks up the four children in that order and throws naming the first one missing.
 * The root view itself fills both the private root field and the public scrollView field, so
 * callers can reach it either way.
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

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasEventOrderFragmentBinding implements ViewBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout itemsLayout;
    /**
     * This is the same object as scrollView; it is kept private and returned through getRoot.
     */
    private final SaveStateScrollView rootView;
    public final SaveStateScrollView scrollView;
    public final TextView titleView;
    public final TextView totalView;

    public static VasEventOrderFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventOrderFragmentBinding bind(View rootView) {
        // order_header_layout is looked up first. If it and order_title_view exist but
        // items_layout does not, i holds items_layout when the exception below is built.
        int i = ViewIds.order_header_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds.order_title_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = ViewIds.items_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout2 != null) {
                    i = ViewIds.total_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView2 != null) {
                        // rootView is cast twice, once into this local and once inline in the
                        // constructor call. Both casts yield the same reference, used for the root
                        // and for scrollView.
                        SaveStateScrollView saveStateScrollView = (SaveStateScrollView) rootView;
                        return new VasEventOrderFragmentBinding((SaveStateScrollView) rootView, linearLayout, textView, linearLayout2, textView2, saveStateScrollView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventOrderFragmentBinding(SaveStateScrollView rootView, LinearLayout headerLayout, TextView titleView, LinearLayout itemsLayout, TextView totalView, SaveStateScrollView scrollView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.itemsLayout = itemsLayout;
        this.totalView = totalView;
        this.scrollView = scrollView;
    }

    /**
     * Returns the scroll view root typed as SaveStateScrollView.
     */
    @Override
    public SaveStateScrollView getRoot() {
        return this.rootView;
    }
}
