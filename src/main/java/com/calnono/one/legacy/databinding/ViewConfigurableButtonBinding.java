/*
 * Inflates or binds the LayoutIds.viewConfigurableButton layout, a FrameLayout root with one
 * required TextView under ResourceIds.configurableButtonLabelText, and throws naming that id when
 * the text view is absent.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ViewConfigurableButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView labelText;

    public static ViewConfigurableButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewConfigurableButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflation does not attach; the flag below does. attachToParent true with a null parent
        // therefore throws at addView.
        View root = inflater.inflate(LayoutIds.viewConfigurableButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewConfigurableButtonBinding(FrameLayout rootView, TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewConfigurableButtonBinding bind(View rootView) {
        int id;
        missingId:
        {
            // A root that is not a ViewGroup makes this lookup return null, so it is reported as a
            // missing label rather than a bad cast.
            id = ResourceIds.configurableButtonLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a ViewGroup root other than FrameLayout.
            return new ViewConfigurableButtonBinding((FrameLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
