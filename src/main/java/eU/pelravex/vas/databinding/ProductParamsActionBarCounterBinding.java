/*
 * Binds a layout whose root is a single TextView, so counter and getRoot return the same object.
 * inflate creates the view, attaches it only when asked, and passes it to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ProductParamsActionBarCounterBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView counter;

    private ProductParamsActionBarCounterBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.counter = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ProductParamsActionBarCounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ProductParamsActionBarCounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
        // and the view is attached separately afterwards. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds2.productParamsActionBarCounter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind checks only for null. It then casts the root directly to TextView, so a view of any
     * other type raises ClassCastException.
     */
    public static ProductParamsActionBarCounterBinding bind(View rootView2) {
        if (rootView2 != null) {
            TextView textView = (TextView) rootView2;
            return new ProductParamsActionBarCounterBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
