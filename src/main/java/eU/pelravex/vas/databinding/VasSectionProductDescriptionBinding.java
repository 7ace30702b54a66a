/*
 * Binds the product description section: a LinearLayout root, also exposed as contentLayout,
 * holding a TextView found by WidgetIds.descriptionText. inflate creates the view detached,
 * attaches it on request and calls bind. bind returns a binding once the text view is found, or
 * throws with the missing id's name.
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
import android.widget.TextView;

public final class VasSectionProductDescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * LinearLayout
     */
    public final LinearLayout contentLayout;
    /**
     * TextView
     */
    public final TextView descriptionText;

    public static VasSectionProductDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSectionProductDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSectionProductDescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSectionProductDescriptionBinding(LinearLayout rootView, LinearLayout contentLayout,
                                                TextView descriptionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
    }

    public static VasSectionProductDescriptionBinding bind(View rootView) {
        // This cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before the descriptionText check is reached.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int viewId = WidgetIds.descriptionText;
        // descriptionText is searched among the root's descendants; the root itself is never
        // matched.
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (descriptionText != null) {
            return new VasSectionProductDescriptionBinding((LinearLayout) rootView, contentLayout,
                    descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
