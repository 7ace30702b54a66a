/*
 * Binds a two-line text item: a LinearLayout root holding two required TextViews, looked up by the
 * platform IDs android.R.id.text1 and android.R.id.text2 instead of IDs from WidgetIds. inflate
 * creates the tree from the double-line item layout. bind checks text1 first, then text2, throwing
 * NullPointerException for the first one missing, and firstText and secondText then map to text1
 * and text2 in that order.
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

public final class VasDoubleLineTextItemBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    private final LinearLayout rootView;

    private VasDoubleLineTextItemBinding(LinearLayout rootView2, TextView firstText2, TextView secondText2) {
        this.rootView = rootView2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDoubleLineTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDoubleLineTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the returned view is the item root rather than the parent.
        View root = inflater.inflate(LayoutIds2.vasDoubleLineTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDoubleLineTextItemBinding bind(View rootView2) {
        TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView2, android.R.id.text1);
        if (firstText2 == null) {
            // Because the ID belongs to the framework, getResourceName reports it under the
            // android package, as android:id/text1.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(android.R.id.text1)));
        }
        TextView secondText2 = (TextView) ViewBindings.findChildViewById(rootView2, android.R.id.text2);
        if (secondText2 != null) {
            return new VasDoubleLineTextItemBinding((LinearLayout) rootView2, firstText2, secondText2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(android.R.id.text2)));
    }
}
