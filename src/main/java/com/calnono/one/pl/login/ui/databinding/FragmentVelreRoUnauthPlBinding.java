/*
 * Binds a layout whose ScrollView root holds a debouncing button, an image, two Material
 * text-input fields with their layouts, and two text views. Both inflate overloads use the layout
 * fragment_change_magic_unauth_pl, inflating it detached and optionally adding the root to the
 * parent, and then call bind. bind checks nine child ids in order and returns an instance only
 * when all exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.button.DebouncingButton;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentVelreRoUnauthPlBinding implements ViewBinding {
    /**
     * Same object as scrollView; both come from casting the root in bind.
     */
    private final ScrollView rootView;

    public final DebouncingButton button;

    public final AppCompatImageView imageView;

    public final ConstraintLayout layout;

    public final AppCompatTextView textView;

    /**
     * inputEditText and secondInputEditText are found by mTextInputEditText and
     * mTextInputEditText2. They are checked before the two TextInputLayouts, so a missing edit
     * text is reported ahead of a missing layout.
     */
    public final TextInputEditText inputEditText;

    public final TextInputEditText secondInputEditText;

    public final TextInputLayout inputLayout;

    public final TextInputLayout secondInputLayout;

    public final AppCompatTextView labelText;

    /**
     * The root itself, not a child; bind casts it only after the nine lookups pass.
     */
    public final ScrollView scrollView;

    private FragmentVelreRoUnauthPlBinding(ScrollView rootView, DebouncingButton button,
                                               AppCompatImageView imageView, ConstraintLayout layout, AppCompatTextView textView,
                                               TextInputEditText inputEditText, TextInputEditText secondInputEditText, TextInputLayout inputLayout,
                                               TextInputLayout secondInputLayout, AppCompatTextView labelText, ScrollView scrollView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
        this.inputEditText = inputEditText;
        this.secondInputEditText = secondInputEditText;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.labelText = labelText;
        this.scrollView = scrollView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, and no parent is available to
     * build the root's layout params.
     */
    public static FragmentVelreRoUnauthPlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false here. With attachToParent true the root is added after inflation and
     * bind runs after that, so a bind failure leaves the view already in parent. A null parent
     * with attachToParent true throws at addView.
     */
    public static FragmentVelreRoUnauthPlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_change_magic_unauth_pl, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * id tracks the lookup in progress. For example, with only mTextView2 missing, eight lookups
     * pass, id ends as mTextView2, and the message carries its resource name.
     */
    public static FragmentVelreRoUnauthPlBinding bind(View rootView) {
        int id;
        id = ViewIds.mButton;
        // The assignment casts the found child to DebouncingButton, so a view of another class
        // under mButton throws ClassCastException instead.
        DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.mVelreRoImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.mLayout;
                ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = ViewIds.mTextView;
                    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = ViewIds.mTextInputEditText;
                        TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
                        if (inputEditText != null) {
                            id = ViewIds.mTextInputEditText2;
                            TextInputEditText secondInputEditText = ViewBindings.findChildViewById(rootView, id);
                            if (secondInputEditText != null) {
                                id = ViewIds.mTextInputLayout;
                                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (inputLayout != null) {
                                    id = ViewIds.mTextInputLayout2;
                                    TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (secondInputLayout != null) {
                                        id = ViewIds.mTextView2;
                                        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
                                        if (labelText != null) {
                                            // A root that is not a ScrollView fails here with
                                            // ClassCastException, but only when all nine children
                                            // exist; otherwise the missing-view message is thrown
                                            // first.
                                            ScrollView scrollView = (ScrollView)rootView;
                                            return new FragmentVelreRoUnauthPlBinding((ScrollView)rootView, button, imageView, layout, textView, inputEditText, secondInputEditText, inputLayout, secondInputLayout, labelText, scrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; getResourceName expands the id still held in id into
        // its package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
