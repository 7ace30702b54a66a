/*
 * Wraps the vas_parking_until_i_end_tile layout, whose root is a single TextView, so the binding
 * has nothing to look up. Both inflate methods end in bind, which throws NullPointerException for
 * a null view and otherwise casts it.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_until_i_end_tile.
 */
public final class VasParkingUntilIEndTileBinding implements ViewBinding {
    private final TextView root;
    /**
     * Same object as the root; both fields receive the one cast view.
     */
    public final TextView text;

    public static VasParkingUntilIEndTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingUntilIEndTileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.vas_parking_until_i_end_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingUntilIEndTileBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static VasParkingUntilIEndTileBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView, since no lookup stands between
        // the caller and this cast.
        TextView text = (TextView) view;

        return new VasParkingUntilIEndTileBinding((TextView) view, text);
    }
}
