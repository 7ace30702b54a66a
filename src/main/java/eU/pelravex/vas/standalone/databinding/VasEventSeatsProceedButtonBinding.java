/*
 * Binds a layout consisting solely of a Button root. inflate hands the inflated root to bind,
 * which rejects null and casts the root to Button. It stores that one reference as both the
 * private root and the public proceedButton, so either accessor gives the same button.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class VasEventSeatsProceedButtonBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns.
     */
    public final Button proceedButton;
    private final Button rootButton;

    public static VasEventSeatsProceedButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventSeatsProceedButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_seats_proceed_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventSeatsProceedButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup happens. A root of another class fails here with ClassCastException.
        Button button = (Button) rootView;
        return new VasEventSeatsProceedButtonBinding(button, button);
    }

    private VasEventSeatsProceedButtonBinding(Button rootView, Button proceedButton) {
        this.rootButton = rootView;
        this.proceedButton = proceedButton;
    }

    @Override
    public Button getRoot() {
        return this.rootButton;
    }
}
