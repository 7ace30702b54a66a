/*
 * Binds one button and one text view from a layout rooted at a ConstraintLayout; inflate leads to
 * bind, which throws a NullPointerException naming the first child id it cannot find.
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

public final class FragmentTestOperativeOtpStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    private FragmentTestOperativeOtpStepBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentTestOperativeOtpStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOperativeOtpStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the return value is the layout root; with
        // attachToParent true, parent must be non-null for the addView call.
        View root = inflater.inflate(LayoutIds.fragment_test_operative_otp_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOperativeOtpStepBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // button is checked before textView, so when both are missing only the button's id name is
        // reported.
        missingId: {
            id = ViewIds.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if bind received a root that is not a ConstraintLayout.
            return new FragmentTestOperativeOtpStepBinding((ConstraintLayout) rootView, button,
                    textView);
        }
        // id is whichever lookup broke out of the block; getResourceName turns it into
        // package:type/entry text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
