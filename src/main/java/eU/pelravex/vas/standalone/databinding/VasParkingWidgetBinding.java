/*
 * Wraps the vas_parking_widget layout, whose root is a FrameLayout, exposing it both as the root
 * and as frame; nothing is looked up by ID. Both inflate methods end in bind, which rejects null
 * with a NullPointerException and casts anything else.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The binding class for the original layout resource R.layout.vas_parking_widget.
 */
public final class VasParkingWidgetBinding implements ViewBinding {
    private final FrameLayout root;
    public final FrameLayout frame;

    public static VasParkingWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingWidgetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(Layouts.vas_parking_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingWidgetBinding(FrameLayout root, FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VasParkingWidgetBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type fails here with ClassCastException.
        FrameLayout frame = (FrameLayout) view;

        return new VasParkingWidgetBinding((FrameLayout) view, frame);
    }
}
