/*
 * Binds the show-more section, whose whole layout is one TextView. inflate creates it detached,
 * adds it to parent when attachToParent is set, and passes it to bind, which rejects a null view
 * and casts it once.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasSectionShowMoreBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * TextView
     */
    public final TextView showMoreText;

    public static VasSectionShowMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSectionShowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSectionShowMore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSectionShowMoreBinding(TextView rootView, TextView showMoreText) {
        this.rootView = rootView;
        this.showMoreText = showMoreText;
    }

    public static VasSectionShowMoreBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The single cast result fills both rootView and showMoreText, so getRoot() and
        // showMoreText return the same TextView; a root of another type throws ClassCastException.
        TextView rootViewText = (TextView) rootView;
        return new VasSectionShowMoreBinding(rootViewText, rootViewText);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

}
