/*
 * Binds a layout whose root is a SaveStateScrollView holding seven TextViews and a LinearLayout
 * container. Both inflate overloads pass the new tree to bind, which finds each child by id in a
 * fixed order. The binding is built only after all eight are found; if any is absent, no binding
 * is made and a NullPointerException names the first missing view.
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

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasDefaultSlideMenuViewBinding implements ViewBinding {
    public final TextView caption;

    public final LinearLayout container;

    public final TextView footer;

    public final TextView hint;

    public final TextView label;

    private final SaveStateScrollView rootView;

    public final TextView subtitle;

    public final TextView title;

    public final TextView value;

    public static VasDefaultSlideMenuViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent false the view is returned without a parent. With true, viewGroup must
     * be non-null because addView is called on it. In both cases the parent only supplies layout
     * parameters during inflation.
     */
    public static VasDefaultSlideMenuViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_default_slide_menu_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter order differs from field declaration order: title, subtitle, container, label,
     * value, hint, caption, footer, which matches the lookup order in bind.
     */
    private VasDefaultSlideMenuViewBinding(SaveStateScrollView saveStateScrollView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = saveStateScrollView;
        this.title = textView;
        this.subtitle = textView2;
        this.container = linearLayout;
        this.label = textView3;
        this.value = textView4;
        this.hint = textView5;
        this.caption = textView6;
        this.footer = textView7;
    }

    public static VasDefaultSlideMenuViewBinding bind(View view) {
        // Each step sets id before its lookup, so a failure anywhere leaves id on that view. For
        // example, with title, subtitle and container present but label absent, the message names
        // label, and the later lookups never run.
        int id = WidgetIds.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = WidgetIds.subtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = WidgetIds.container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = WidgetIds.label;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = WidgetIds.value;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = WidgetIds.hint;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView5 != null) {
                                id = WidgetIds.caption;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView6 != null) {
                                    id = WidgetIds.footer;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView7 != null) {
                                        // The root is cast only after every child is found, so a
                                        // root of the wrong type surfaces as a ClassCastException
                                        // only once all children are present.
                                        return new VasDefaultSlideMenuViewBinding((SaveStateScrollView) view, textView, textView2, linearLayout, textView3, textView4, textView5, textView6, textView7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public SaveStateScrollView getRoot() {
        return this.rootView;
    }
}
