/*
 * Binds the single-line selected spinner item layout: a LinearLayout root containing a TextView.
 * inflate creates the view detached, attaches it to parent on request, and calls bind, which finds
 * the text view or throws with the missing id's resource name.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasSingleLineSelectedSpinnerItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * TextView 文本
     */
    public final TextView textView;


    public static VasSingleLineSelectedSpinnerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSingleLineSelectedSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSingleLineSelectedSpinnerItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSingleLineSelectedSpinnerItemBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static VasSingleLineSelectedSpinnerItemBinding bind(View rootView) {
        // The text view is looked up by the platform id android.R.id.text1 rather than an
        // app-defined id, so the layout's TextView must carry that framework id.
        int viewId = android.R.id.text1;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textView != null) {
            // The root cast follows the successful lookup; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new VasSingleLineSelectedSpinnerItemBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
