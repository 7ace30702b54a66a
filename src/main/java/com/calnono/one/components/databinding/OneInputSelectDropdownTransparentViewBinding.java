/*
 * Binds a layout whose root is itself a single CheckedTextView, so bind has no children to look up
 * and stores the root as both rootView and checkedOption.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import ui.resources2.LayoutIds;

public final class OneInputSelectDropdownTransparentViewBinding implements ViewBinding {

    public final CheckedTextView checkedOption;

    private final CheckedTextView rootView;

    /**
     * Inflates with no parent and without attaching, so the caller must add the view itself.
     */
    public static OneInputSelectDropdownTransparentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OneInputSelectDropdownTransparentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only contributes layout params; passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.one_input_select_dropdown_transparent_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only null is rejected here; a non-null root of another type fails with ClassCastException at
     * the cast.
     */
    public static OneInputSelectDropdownTransparentViewBinding bind(View rootView) {
        if (rootView != null) {
            CheckedTextView checkedOption = (CheckedTextView) rootView;
            // The same view fills both constructor parameters, so getRoot and checkedOption return
            // one object.
            return new OneInputSelectDropdownTransparentViewBinding(checkedOption, checkedOption);
        }
        throw new NullPointerException("rootView");
    }

    private OneInputSelectDropdownTransparentViewBinding(CheckedTextView rootView, CheckedTextView checkedOption) {
        this.rootView = rootView;
        this.checkedOption = checkedOption;
    }

    @Override
    public CheckedTextView getRoot() {
        return this.rootView;
    }
}
