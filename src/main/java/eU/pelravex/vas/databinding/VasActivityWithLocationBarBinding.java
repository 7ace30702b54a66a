/*
 * Binds a layout whose root is a LinearLayout, and exposes that same root again as locationBar.
 * The inflate overloads create the root, attach it on request, and pass it to bind, which checks
 * only for null and casts the view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasActivityWithLocationBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout locationBar;

    private VasActivityWithLocationBarBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.locationBar = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasActivityWithLocationBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasActivityWithLocationBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters. Attachment happens in the next step,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.vasActivityWithLocationBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups happen, so any non-null LinearLayout is accepted. A root of another class
     * raises ClassCastException at the cast.
     */
    public static VasActivityWithLocationBarBinding bind(View rootView2) {
        if (rootView2 != null) {
            LinearLayout linearLayout = (LinearLayout) rootView2;
            return new VasActivityWithLocationBarBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
