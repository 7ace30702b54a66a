/*
 * Wraps a layout made of one TextView, which serves as both the root and the title field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasDefaultTopBarTitleBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView title;

    public static VasDefaultTopBarTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attach false, so it only shapes layout parameters. addView runs
     * when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static VasDefaultTopBarTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_default_top_bar_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDefaultTopBarTitleBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.title = textView2;
    }

    public static VasDefaultTopBarTitleBinding bind(View view) {
        if (view != null) {
            // Since the title is the root, no child lookup is done, and the same TextView fills
            // both fields.
            TextView textView = (TextView) view;
            return new VasDefaultTopBarTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
