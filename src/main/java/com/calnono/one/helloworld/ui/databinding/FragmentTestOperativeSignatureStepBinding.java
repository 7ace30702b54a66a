/*
 * Binds a button and a text view from a layout rooted at a ConstraintLayout; both inflate
 * overloads call bind, which fails with a NullPointerException naming the first missing child id.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.LayoutIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTestOperativeSignatureStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from ViewIds.signatureButton, not an id matching the field name.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    private FragmentTestOperativeSignatureStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestOperativeSignatureStepBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOperativeSignatureStepBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; attaching happens
        // next and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_test_operative_signature_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOperativeSignatureStepBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // The button is looked up first; if it and the text view are both absent, only the name of
        // ViewIds.signatureButton is reported.
        missingId: {
            id = ViewIds.signatureButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Requires the root passed to bind to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new FragmentTestOperativeSignatureStepBinding((ConstraintLayout) rootView,
                    button, textView);
        }
        // id still holds the lookup that returned null when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
