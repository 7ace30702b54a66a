/*
 * Binds two TextViews, found by android.R.id.text1 and text2, that are inflated straight into a
 * caller-supplied parent. Unlike the other bindings here, there is no standalone inflate: the
 * parent is required, the layout is inflated into it, and bind then searches the parent. getRoot
 * therefore returns that parent rather than a view of this layout's own.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasDoubleTextsBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;
    private final View rootView;

    private VasDoubleTextsBinding(View rootView2, TextView firstText2, TextView secondText2) {
        this.rootView = rootView2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static VasDoubleTextsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to parent, so the new views become its children
            // and the lookup below can find them.
            inflater.inflate(LayoutIds2.vasDoubleTexts, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static VasDoubleTextsBinding bind(View rootView2) {
        TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView2, android.R.id.text1);
        if (firstText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(android.R.id.text1)));
        }
        TextView secondText2 = (TextView) ViewBindings.findChildViewById(rootView2, android.R.id.text2);
        if (secondText2 != null) {
            return new VasDoubleTextsBinding(rootView2, firstText2, secondText2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(android.R.id.text2)));
    }
}
