/*
 * Binds a ScrollView-rooted layout with two LinearLayout groups, an EditText and three TextView
 * labels. bind looks up the six children by id in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names it. When all six are found, the root itself
 * fills both rootView and the public scrollView field. inflate loads the layout and hands the root
 * to bind.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentOtpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * The same object as rootView and as getRoot's result.
     */
    @NonNull
    public final ScrollView scrollView;

    private FragmentOtpBinding(@NonNull ScrollView rootView, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull EditText editText, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.editText = editText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent requires a non-null parent
        // for the addView below.
        View root = inflater.inflate(LayoutIds.fragmentOtp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentOtpBinding.bind(root);
    }

    @NonNull
    public static FragmentOtpBinding bind(@NonNull View rootView) {
        // resId advances with each lookup: firstLayout, secondLayout, editText, textOne, textTwo,
        // textThree. If textTwo is missing, resId is otpTextTwo when the nesting unwinds to the
        // throw.
        int resId;
        resId = ResourceIds.otpFirstLayout;
        LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, resId);
        if (firstLayout != null) {
            resId = ResourceIds.otpSecondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, resId);
            if (secondLayout != null) {
                resId = ResourceIds.otpEditText;
                EditText editText = ViewBindings.findChildViewById(rootView, resId);
                if (editText != null) {
                    resId = ResourceIds.otpTextOne;
                    TextView textOne = ViewBindings.findChildViewById(rootView, resId);
                    if (textOne != null) {
                        resId = ResourceIds.otpTextTwo;
                        TextView textTwo = ViewBindings.findChildViewById(rootView, resId);
                        if (textTwo != null) {
                            resId = ResourceIds.otpTextThree;
                            TextView textThree = ViewBindings.findChildViewById(rootView, resId);
                            if (textThree != null) {
                                // The scroll view is the root, not a child, so no id lookup is
                                // made; the root must be a ScrollView or the cast throws
                                // ClassCastException.
                                ScrollView scrollView = (ScrollView) rootView;

                                // Arguments follow the constructor's order (root, the two layouts,
                                // the edit text, then labels one, two, three), which differs from
                                // the order the fields are declared in.
                                return new FragmentOtpBinding((ScrollView) rootView, firstLayout, secondLayout, editText, textOne, textTwo, textThree, scrollView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
