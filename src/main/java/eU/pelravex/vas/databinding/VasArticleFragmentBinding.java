/*
 * Binds a layout with a LinearLayout root and one required LinearLayout child, content. inflate
 * creates the root, optionally attaches it, and passes it to bind. bind finds content by ID before
 * casting the root.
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

public final class VasArticleFragmentBinding implements ViewBinding {
    public final LinearLayout content;
    private final LinearLayout rootView;

    private VasArticleFragmentBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.content = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasArticleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasArticleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. attachToParent true then calls addView
        // on it, so it must be non-null in that case.
        View root = inflater.inflate(LayoutIds2.vasArticleFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The child is found before the root is cast. A missing content view is therefore reported as
     * a NullPointerException before any ClassCastException for the root.
     */
    public static VasArticleFragmentBinding bind(View rootView) {
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, WidgetIds.articleContent);
        if (content != null) {
            return new VasArticleFragmentBinding((LinearLayout) rootView, content);
        }
        // The message names the missing ID through getResourceName on the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.articleContent)));
    }
}
