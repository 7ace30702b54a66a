/*
 * Wraps the vas_parking_finish_options_button layout, whose root is itself a Button, so the
 * binding holds no children and looks nothing up. Both inflate methods end in bind, which rejects
 * a null view and casts the rest.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * The binding class for the original layout resource R.layout.vas_parking_finish_options_button.
 */
public final class VasParkingFinishOptionsButtonBinding implements ViewBinding {
    private final Button root;
    /**
     * Same object as the root: bind stores the one cast view in both fields.
     */
    public final Button button;

    public static VasParkingFinishOptionsButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingFinishOptionsButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.vas_parking_finish_options_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingFinishOptionsButtonBinding(Button root, Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public Button getRoot() {
        return root;
    }

    public static VasParkingFinishOptionsButtonBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Button makes this cast throw ClassCastException.
        Button button = (Button) view;

        return new VasParkingFinishOptionsButtonBinding((Button) view, button);
    }
}
