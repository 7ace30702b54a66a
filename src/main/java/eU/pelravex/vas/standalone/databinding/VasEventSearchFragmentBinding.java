/*
 * Binds the search fragment layout: a LinearLayout root with a search layout, a search input, a
 * search icon, a results layout and an empty text view. inflate produces the root and calls bind.
 * bind looks up the five children in that order and stops at the first one missing, with a
 * NullPointerException naming it. The root serves as both the private root and the public
 * contentLayout.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasEventSearchFragmentBinding implements ViewBinding {
    /**
     * Points at the root LinearLayout, not at a child. bind passes the same cast reference for
     * this field and for rootLayout.
     */
    public final LinearLayout contentLayout;
    public final TextView emptyView;
    public final LinearLayout resultsLayout;
    private final LinearLayout rootLayout;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final RelativeLayout searchLayout;

    public static VasEventSearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventSearchFragmentBinding bind(View rootView) {
        int i = ViewIds.search_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (relativeLayout != null) {
            // The root is cast after the first lookup succeeds. This cast reference is passed
            // twice to the constructor, as the root and as contentLayout.
            LinearLayout linearLayout = (LinearLayout) rootView;
            // From here on, i names the current lookup. With search_layout and search_input found
            // but search_icon missing, the exception names search_icon.
            i = ViewIds.search_input;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
            if (editText != null) {
                i = ViewIds.search_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = ViewIds.results_layout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linearLayout2 != null) {
                        i = ViewIds.empty_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            // Arguments follow the constructor's order: root, searchLayout,
                            // contentLayout, searchInput, searchIcon, resultsLayout, emptyView.
                            return new VasEventSearchFragmentBinding(linearLayout, relativeLayout, linearLayout, editText, imageView, linearLayout2, textView);
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the id held in i, which is the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventSearchFragmentBinding(LinearLayout rootView, RelativeLayout searchLayout, LinearLayout contentLayout, EditText searchInput, ImageView searchIcon, LinearLayout resultsLayout, TextView emptyView) {
        this.rootLayout = rootView;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.resultsLayout = resultsLayout;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
