/*
 * Binds the multi-variants list item content, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate therefore needs a non-null
 * parent, attaches the content to it and binds against that parent, so getRoot returns the parent.
 * bind requires two text views, looked up title first and subtitle second.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasEventMultiVariantsListItemContentBinding implements ViewBinding {
    private final View rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    public static VasEventMultiVariantsListItemContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. That is why bind
        // receives parent and not the value this call returns.
        inflater.inflate(LayoutIds.vas_event_multi_variants_list_item_content, parent);
        return bind(parent);
    }

    public static VasEventMultiVariantsListItemContentBinding bind(View rootView) {
        int i = ViewIds.variant_title_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds.variant_subtitle_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                return new VasEventMultiVariantsListItemContentBinding(rootView, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventMultiVariantsListItemContentBinding(View rootView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
